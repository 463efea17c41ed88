/*
 * Enables a button only while all the given fields hold text. update scans the fields once at
 * construction and again after each edit to any field this watcher is added to.
 */
package com.mellevel.bipolite.widget.edittext;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Keeps a button enabled only while every one of the fields has text (add it to each field).
 */
public class HnButtonTextWatcher implements TextWatcher {

    private final TextView button;
    private final EditText[] editTexts;

    public HnButtonTextWatcher(TextView button, EditText... editTexts) {
        this.button = button;
        this.editTexts = editTexts;
        // Running update here puts the button in the right state before any typing happens.
        update();
    }

    private void update() {
        boolean allFilled = true;
        for (EditText editText : editTexts) {
            // isEmpty counts null and zero-length text alike; when no fields are passed, the loop
            // never runs and the button stays enabled.
            if (TextUtils.isEmpty(editText.getText())) {
                allFilled = false;
                break;
            }
        }
        button.setEnabled(allFilled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        update();
    }
}
