/*
 * Builds a stepper from a minus button, a number field and a plus button in a row, with num as the
 * only source of the shown value. Every change goes through setNum, which clamps and redraws. The
 * listener hears only about changes a tap actually made, not about setNum calls from code.
 */
package com.mimelix.wine.widgets;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mimelix.wine.common.NumChangedListener;

/**
 * 数量加减控件：“-”、数量、“+”，数量最少为1
 */
public class NumEditText extends LinearLayout implements View.OnClickListener {
    private final Button btnMinus;
    private final Button btnPlus;
    private final EditText etNum;
    private int num = 1;
    private NumChangedListener numChangedListener;

    public NumEditText(Context context) {
        this(context, null);
    }

    public NumEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        btnMinus = newButton(context, "-");
        etNum = new EditText(context);
        etNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        etNum.setGravity(Gravity.CENTER);
        // Not focusable, so typing cannot change the text and let it drift from num.
        etNum.setFocusable(false);
        btnPlus = newButton(context, "+");
        addView(btnMinus);
        addView(etNum);
        addView(btnPlus);
        etNum.setText(String.valueOf(num));
    }

    /** A button as narrow as its sign: the default 88dp minimum would push "+" off a cart line. */
    private Button newButton(Context context, String sign) {
        Button button = new Button(context);
        button.setText(sign);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setOnClickListener(this);
        return button;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        // Clamps to at least 1, so setNum(0) and setNum(-3) both show 1; there is no upper bound.
        this.num = Math.max(1, num);
        etNum.setText(String.valueOf(this.num));
    }

    public void setNumChangedListener(NumChangedListener numChangedListener) {
        this.numChangedListener = numChangedListener;
    }

    @Override
    public void onClick(View v) {
        int old = num;
        // Any click not on btnPlus counts as minus, which holds because only the two buttons
        // register this listener.
        setNum(v == btnPlus ? num + 1 : num - 1);
        // Minus at 1 calls setNum(0), which clamps back to 1, so num equals old and no callback
        // fires.
        if (num != old && numChangedListener != null) {
            numChangedListener.numchanged(num);
        }
    }
}
