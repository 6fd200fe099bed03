/*
 * Login screen that inflates its layout and looks up the email and password fields, the login
 * button and the sign-up text. It then creates a ComponentHolder with this activity and the value
 * 20. Last, it attaches two AuthClickListener instances that differ only by code: 0 on the sign-up
 * text and 1 on the login button.
 */
package dev.renrino.elx;

import app.ComponentHolder;

import ui.AuthClickListener;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

public class LoginActivity extends Activity
{
    public static final int DEFAULT_FLAGS;

    static
    {
        DEFAULT_FLAGS = 0;
    }

    public TextInputEditText emailField, passwordField;
    public Button loginButton;
    public TextView signUpText;

    public ComponentHolder authHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        emailField = findViewById(R.id.emailField);
        passwordField = findViewById(R.id.passwordField);
        loginButton = findViewById(R.id.loginButton);
        signUpText = findViewById(R.id.signUpText);

        // The holder is created after the view lookups and before the listeners, so it already
        // exists when either listener is built.
        this.authHelper = new ComponentHolder(this, 20);

        signUpText.setOnClickListener(new AuthClickListener(this, 0));
        loginButton.setOnClickListener(new AuthClickListener(this, 1));
    }
}
