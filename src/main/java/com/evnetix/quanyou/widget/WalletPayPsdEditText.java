/*
 * A password entry made of a row of boxes with an invisible EditText laid over them. The EditText
 * takes all input, and its watcher shows a dot in each box up to the text length. initStyle must
 * run before use: it sets the digit count and the length filter and builds the boxes. Reaching
 * full length calls the finish listener; the first edit that drops below full length sends an
 * app-scoped afterMaxLength broadcast.
 */
package com.evnetix.quanyou.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 提现密码输入框：一排方格，每格显示一位（圆点）。输入由盖在方格上的透明 EditText 接收。
 * 输满位数时回调 onFinish；输满后又删短时发送广播 "afterMaxLength"（确认按钮随之不可点）。
 */
public class WalletPayPsdEditText extends RelativeLayout {

    public interface OnTextFinishListener {
        void onFinish(String str);
    }

    /**
     * A public field: the hidden input that receives all typing.
     */
    public EditText editText;
    private final LinearLayout cells;
    /**
     * Starts empty so the watcher loops over nothing until initStyle builds the boxes.
     */
    private TextView[] boxes = new TextView[0];
    /**
     * Stays 0 until initStyle sets it.
     */
    private int maxLength;
    /**
     * Records whether the text has reached maxLength, so the broadcast goes out only on the first
     * edit that drops below it.
     */
    private boolean full;
    private OnTextFinishListener listener;

    public WalletPayPsdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        cells = new LinearLayout(context);
        // A generated id lets the EditText's RelativeLayout rules refer to the row.
        cells.setId(View.generateViewId());
        addView(cells, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText = new EditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        // A transparent background and transparent text with no cursor leave only the boxes
        // visible, while the EditText still takes touches and focus.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        // Asks the keyboard for digits and masks them as a password field.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Aligning top and bottom to the row makes the EditText cover exactly the height of the
        // boxes.
        params.addRule(ALIGN_TOP, cells.getId());
        params.addRule(ALIGN_BOTTOM, cells.getId());
        addView(editText, params);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < boxes.length; i++) {
                    // Box i shows a dot when i is below the text length: with 6 boxes and 3
                    // characters, boxes 0 to 2 show dots.
                    boxes[i].setText(i < s.length() ? "●" : "");
                }
                if (s.length() == maxLength) {
                    full = true;
                    if (listener != null) {
                        // Fires on every edit that ends at full length, so deleting a digit and
                        // typing it again calls onFinish again.
                        listener.onFinish(s.toString());
                    }
                } else if (full) {
                    full = false;
                    // setPackage limits the broadcast to receivers in this app.
                    getContext().sendBroadcast(new Intent("afterMaxLength").setPackage(getContext().getPackageName()));
                }
            }
        });
    }

    /**
     * @param bgdrawable     每格的背景
     * @param length         位数
     * @param splilineWidth  格间分隔线宽度，dp
     * @param splilineColor  分隔线颜色（资源 id）
     * @param passwordColor  圆点颜色（资源 id）
     * @param passwordSize   圆点大小，sp
     */
    public void initStyle(int bgdrawable, int length, float splilineWidth, int splilineColor, int passwordColor, int passwordSize) {
        maxLength = length;
        // The filter keeps the EditText from taking more characters than there are boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        // Removing the old views lets initStyle run again to rebuild the row with a new count.
        cells.removeAllViews();
        boxes = new TextView[length];
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(ContextCompat.getColor(getContext(), splilineColor));
                // A divider goes before every box except the first. Its dp width is converted to
                // pixels, with a minimum of 1.
                cells.addView(line, new LinearLayout.LayoutParams(Math.max(1, (int) (splilineWidth * density)), LayoutParams.MATCH_PARENT));
            }
            TextView box = new TextView(getContext());
            box.setBackgroundResource(bgdrawable);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(ContextCompat.getColor(getContext(), passwordColor));
            // With one argument, setTextSize reads passwordSize as sp.
            box.setTextSize(passwordSize);
            // Zero width with weight 1 splits the row evenly among the boxes, each 48dp tall.
            cells.addView(box, new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
            boxes[i] = box;
        }
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.listener = listener;
    }

    /**
     * 让输入框取得焦点并弹出键盘
     */
    public void showKeyBord(View view) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested first so the keyboard opens for this EditText. SHOW_IMPLICIT makes
        // the request an implicit one.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void clearText() {
        editText.setText("");
    }
}
