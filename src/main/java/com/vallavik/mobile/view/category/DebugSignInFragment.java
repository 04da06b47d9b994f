/*
 * Debug sign-in screen: a button click checks the typed password against a fixed encrypted token
 * using Crypto.decryptToken. On a match the fragment notifies the host through CategoryListener,
 * which onAttach requires the activity to implement.
 */
package com.vallavik.mobile.view.category;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.vallavik.mobile.R;
import com.vallavik.mobile.crypto.Crypto;
import com.google.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import roboguice.inject.InjectView;

public class DebugSignInFragment extends com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment {

    /**
     * Fixed encrypted token that setupSignInButton decrypts with the typed text as the key.
     */
    private static final String debugPasswordKey = "T1dZMU1qVTNOV1V0TkROall5MDBOMkV6TFRsaU4yVXRNVEk1TkRVNU5UZ3pOamMzCg==]XVtJv7SsQtxWZ9/z2YKPFx9ORVt9eeecmyK6pHNW/3Q=";

    @Inject
    Context context;

    @InjectView(R.id.debugSignInButton)
    private Button signInButton;

    @InjectView(R.id.debugPasswordEditText)
    EditText passwordEditText;

    CategoryListener categoryListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_debug_signin,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupSignInButton();
    }

    /**
     * The typed text is used as the key to decrypt debugPasswordKey. Sign-in succeeds only when
     * the decrypted token equals the typed text exactly; a failed decryption gives "" and never
     * counts.
     */
    private void setupSignInButton() {
        this.signInButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read fresh on each click, so the current text is what gets checked.
                Editable password = passwordEditText.getText();
                String decryptedKey = Crypto.decryptToken(
                        DebugSignInFragment.debugPasswordKey, password.toString());
                if (decryptedKey.isEmpty() || !(decryptedKey.equals(password.toString()))) {
                    Toast.makeText(
                            context, "Password invalid",
                            Toast.LENGTH_LONG).show();
                } else {
                    logger.debug("Debug password valid");
                    // What happens after a successful sign-in is decided by the host's
                    // onCategorySelected.
                    categoryListener.onCategorySelected();
                }
            }
        });
    }

    /**
     * Declared after its use, but instance fields are initialised at construction, so it is set
     * before any click can run.
     */
    final Logger logger = LoggerFactory
            .getLogger(DebugSignInFragment.class);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host without CategoryListener fails at attach time rather than at the first
            // successful sign-in.
            categoryListener = (CategoryListener) activity;

        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnCategorySelectListener");
        }
    }

}
