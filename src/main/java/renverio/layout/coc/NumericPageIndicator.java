/*
 * Lays out four buttons around a page-number label and ties them to one ViewPager: button taps
 * move the pager, and the pager's page changes rewrite the label. setViewPager must come before
 * any tap, as onClick uses the pager directly. The label is rebuilt by updatePageNumber from the
 * template and the current index whenever the pager is set, a page is selected or the template
 * changes. The other setters only restyle the children and may be called in any order.
 */
package renverio.layout.coc;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Page number under a ViewPager, between buttons that go to the first, previous, next and last
 * page. "#i" in the text template stands for the current page, counted from 1.
 */
public class NumericPageIndicator extends LinearLayout implements View.OnClickListener {

    ViewPager viewPager;
    /**
     * Default template shows the bare number: index 4 shows as "5".
     */
    String textTemplate = "#i";
    TextView txtPage;
    Button btnStart, btnPrevious, btnNext, btnEnd;

    public NumericPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(android.view.Gravity.CENTER_VERTICAL);
        // Children are added in this order, so the row reads start, previous, page number, next,
        // end.
        btnStart = addButton(context);
        btnPrevious = addButton(context);
        txtPage = new TextView(context);
        addView(txtPage);
        btnNext = addButton(context);
        btnEnd = addButton(context);
    }

    private Button addButton(Context context) {
        Button button = new Button(context);
        // Narrow, so that the buttons leave room beside them for the page count.
        button.setMinWidth(0);
        // setMinWidth is TextView's limit and setMinimumWidth is View's; either one left nonzero
        // still holds the button wide.
        button.setMinimumWidth(0);
        // One listener serves all four buttons; onClick tells them apart by identity.
        button.setOnClickListener(this);
        addView(button);
        return button;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Replaces any listener set earlier on that pager through setOnPageChangeListener.
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePageNumber();
            }
        });
        // Fills the label at once, since no selection event arrives for the page already showing.
        updatePageNumber();
    }

    private void updatePageNumber() {
        // Before setViewPager the label is left as it is, so setTextTemplate may be called first.
        if (viewPager != null) {
            // Every "#i" is replaced: template "Page #i" at index 0 shows "Page 1".
            txtPage.setText(textTemplate.replace("#i", String.valueOf(viewPager.getCurrentItem() + 1)));
        }
    }

    @Override
    public void onClick(View v) {
        // The pager keeps a page outside 0..count-1 at the nearest end.
        int current = viewPager.getCurrentItem();
        if (v == btnStart) {
            viewPager.setCurrentItem(0);
        } else if (v == btnPrevious) {
            // At index 0 this asks for -1, which the pager keeps at 0.
            viewPager.setCurrentItem(current - 1);
        } else if (v == btnNext) {
            viewPager.setCurrentItem(current + 1);
        } else if (v == btnEnd) {
            // Last index is count minus one: 13 pages give index 12.
            viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1);
        }
    }

    public void setTextTemplate(String textTemplate) {
        this.textTemplate = textTemplate;
        updatePageNumber();
    }

    public void setStartButtonText(String text) {
        btnStart.setText(text);
    }

    public void setPreviousButtonText(String text) {
        btnPrevious.setText(text);
    }

    public void setNextButtonText(String text) {
        btnNext.setText(text);
    }

    public void setEndButtonText(String text) {
        btnEnd.setText(text);
    }

    public void setPageNumberTextColor(int color) {
        txtPage.setTextColor(color);
    }

    public void setPageNumberTextBold(boolean bold) {
        // A null typeface keeps the default family and applies only the chosen style.
        txtPage.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void setTextSize(int size) {
        // Size is taken in raw pixels, not scaled units.
        txtPage.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setTopPadding(int padding) {
        // Only the top edge changes; the other three keep their current padding.
        setPadding(getPaddingLeft(), padding, getPaddingRight(), getPaddingBottom());
    }

    public void setBottomPadding(int padding) {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), padding);
    }
}
