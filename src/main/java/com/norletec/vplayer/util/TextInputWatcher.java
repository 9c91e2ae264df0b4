/*
 * Gives subclasses a TextWatcher bound to one TextInputLayout. The two earlier callbacks do
 * nothing, so a subclass supplies only afterTextChanged and reads the field's current text through
 * getInputText.
 */
package com.norletec.vplayer.util;

import android.support.design.widget.TextInputLayout;
import android.text.TextWatcher;

/**
 * TextInputLayout的输入监听基类，子类在afterTextChanged中校验输入
 */
public abstract class TextInputWatcher implements TextWatcher {
    private final TextInputLayout textInputLayout;

    public TextInputWatcher(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    /**
     * 当前输入的文本
     */
    public String getInputText() {
        // Reads the layout's EditText at call time, so the result reflects the latest edit.
        return textInputLayout.getEditText().getText().toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
