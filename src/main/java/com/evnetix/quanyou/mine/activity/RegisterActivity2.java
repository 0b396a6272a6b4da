/*
 * Final step of a three-step registration: it collects a nickname and a sex choice, and it passes
 * the nickname to RegisterPresenter when the completion button is pressed. On each change, a text
 * watcher rewrites the nickname field so that only ASCII letters, digits and Han characters
 * remain. The watcher also stores the field's weight in nickWeight, and onClick later reads that
 * value to decide whether to register. The radio group listener keeps flagsex current, and
 * getSexFlag returns it. findViews must run after setContentView and before the watcher is
 * attached, because both steps use the views it looks up.
 */
package com.evnetix.quanyou.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.mine.presenter.RegisterPresenter;
import com.evnetix.quanyou.mine.view.IRegisterView;
import com.evnetix.quanyou.utils.AppUtil;
import com.evnetix.quanyou.utils.MyTextWatch;
import com.evnetix.quanyou.utils.UiHelper;
import com.evnetix.quanyou.widget.CustomRadioButton;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class RegisterActivity2 extends BaseActivity<RegisterPresenter> implements View.OnClickListener,IRegisterView {

    /**
     * Starts at 0, so male stays selected until the radio group reports a change.
     */
    private int flagsex = 0; //0男，1女
    private EditText etRegistNickname; //昵称编辑框
    private LinearLayout linSexMale;  //男性区域布局
    private LinearLayout linSexFemale;  //女性区域布局
    private CustomRadioButton rbRegistMale;  //男性
    private CustomRadioButton rbRegistFemale; //女性
    private Button btnRegisterEnd; //完成
    private RadioGroup rg_regist_check_sex; //男女选择区域控件
    private String etNickName; //输入的昵称
    private String invateCode; //邀请码获取
    private String registerMobile; //注册手机号
    private String psd;
    int maxLenght = 16; //最大文本长度
    /**
     * Only NowTextWatch writes this value. It stays 0 until the first text change, so pressing
     * completion before typing anything fails the length check.
     */
    private int nickWeight; //昵称长度，汉字算2个字符

    @Override
    protected RegisterPresenter loadingPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register2);
        findViews();

        /**
         * 设置title标题
         */
        initHeadTitle("3/3");

        /**
         * 设置标题文字颜色
         */
        initHeadTitleColor(getResources().getColor(R.color.base_main_text_color));

        /**
         * 设置标题背景颜色
         */
        initLeftReturnArrImg(R.mipmap.nav_back_black);     //左侧按钮切换图片
        initHeadBgColor(R.color.base_bg_color);

        /**
         * 监听文本输入框字符
         */
        etRegistNickname.addTextChangedListener(new NowTextWatch());
    }


    /**
     * 正则匹配 输入框 字符
     * @param ch
     * @return 1代表英文或数字 2代表汉字 -1代表都不是
     * @throws PatternSyntaxException
     */
    public  int stringsFilter(char ch) throws PatternSyntaxException {
        // Each call tests a single character, and both patterns are compiled again on every call.
        // For example, 'a' or '7' gives 1, a Han character gives 2, and a space or '_' gives -1.
        String regEx=  "^[a-zA-Z0-9]+$";
        String regEx1 = "^[\\u4E00-\\u9FA5]+$";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(String.valueOf(ch));
        boolean b = m.matches();
        if (b){
            return 1;
        }else {
            Pattern p1 = Pattern.compile(regEx1);
            Matcher m1 = p1.matcher(String.valueOf(ch));
            boolean b1 = m1.matches();
            if (b1){
                return 2;
            }else{
                return -1;
            }
        }
    }


    private void findViews() {
        etRegistNickname = (EditText) findViewById(R.id.et_regist_nickname);
        rbRegistMale = (CustomRadioButton) findViewById(R.id.rb_regist_male);
        rbRegistFemale = (CustomRadioButton) findViewById(R.id.rb_regist_female);
        btnRegisterEnd = (Button) findViewById(R.id.btn_register_end);
        rg_regist_check_sex = (RadioGroup) findViewById(R.id.rg_regist_check_sex);
        rbRegistMale.setOnClickListener(this);
        rbRegistFemale.setOnClickListener(this);
        btnRegisterEnd.setOnClickListener(this);
        rg_regist_check_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the male button sets 1, including -1 when the group is
                // cleared.
                if(checkedId == rbRegistMale.getId() ){
                    flagsex = 0;
                }else{
                    flagsex = 1;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every click registered in findViews passes this emoji check first, including clicks on
        // the two radio buttons. Only the completion button does anything after that.
        String s = etRegistNickname.getText().toString();
        if(AppUtil.containsEmoji(s)){
            UiHelper.Toast(RegisterActivity2.this,"昵称不能输入特殊字符");
        }else{
            switch (v.getId()){
                case R.id.btn_register_end: //完成
                    // This checks the weighted total from the watcher. Totals 4 through 16 pass.
                    if((nickWeight < 4 ) || (nickWeight > maxLenght )){
                        UiHelper.Toast(RegisterActivity2.this,"昵称长度为4-16个字符");
                    }else{
                        // The text passed here is the field's content, which the watcher has
                        // already filtered and truncated.
                        getPresenter().RegisterToLogin(RegisterActivity2.this,s);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public int getSexFlag(){
        // Returns the value most recently written by the radio group listener.
        return flagsex;
    }


    public class NowTextWatch extends MyTextWatch {

        public NowTextWatch() {}
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Rebuilds the filtered text from the whole field on every change instead of looking
            // only at the edited range.
            StringBuilder str = new StringBuilder();
            char ch;
            int n = 0;
            for (int i = 0; i < s.length(); i++) {
                ch = s.charAt(i);
                int flag =  stringsFilter(ch);
                // The checks run before appending, so the total ends at 16 at most. For example,
                // 7 Han characters (14) plus one more gives 16 and stops the scan.
                if(n > 15){
                    break;
                }
                // Characters that are neither ASCII letters, digits nor Han are dropped and not
                // counted. For example, "ab cd" becomes "abcd" with a weight of 4.
                if(flag <= 0){
                    continue;
                }
                // A Han character at a running weight of 15 would take the total to 17.
                if(flag == 2 && n == 15){   //判断汉字长度为第16位时，跳出
                    break;
                }
                str.append(ch);
                n += flag;
            }
            // Stored even when nothing was dropped, so onClick always sees the weight of the
            // current text.
            nickWeight = n;
            String edtString = etRegistNickname.getText().toString();
            // setText fires this watcher again. On that second pass the field already equals the
            // filtered string, so this comparison stops the recursion. The selection is set
            // afterwards because setText moves the cursor to the start.
            if (!edtString.equals(str.toString())) {
                etRegistNickname.setText(str.toString());
                etRegistNickname.setSelection(str.toString().length());
            }

            // The button is enabled only from a weight of 4. For example, two Han characters
            // (weight 4) enable it, but three letters (weight 3) do not. Truncation above keeps
            // the weight at 16 or less.
            if(n < 4){
                btnRegisterEnd.setEnabled(false);
                btnRegisterEnd.setBackgroundColor(getResources().getColor(R.color.base_not_click_btn_color));
            }else{
                btnRegisterEnd.setBackgroundColor(getResources().getColor(R.color.base_clicking_btn_color));
                btnRegisterEnd.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
