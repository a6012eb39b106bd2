/*
 * Builds the e-mail validation screen. It reads the stored user's address from Realm, shows it,
 * and wires two buttons to the verification service. Send asks the server to mail a code. Validate
 * checks locally that the typed code is digits, then sends it with the address. Both replies are
 * reported in the status text. A successful validation also clears the user's must-validate-email
 * flag in the local database. The service field must be set before either button is tapped.
 */
package com.dranero.android.tapwiser.validateEmail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.ScreenFragment;
import com.dranero.android.tapwiser.common.Sentinel;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.services.ApiEmailVerificationCodeService;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiResponse;

import org.json.JSONObject;

/**
 * Validates the user's e-mail: a code is sent to it, and the code the user types is checked by the
 * server; the result is shown under the field.
 */
public class ValidateEmailFragment extends ScreenFragment implements Sentinel {

    ApiEmailVerificationCodeService verificationService;

    private TextView status;
    private String email;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_validate_email, container, false);
        status = root.findViewById(R.id.validate_status);
        EditText code = root.findViewById(R.id.validate_code);
        // The address is read once, when the view is built, and both requests reuse it, so a later
        // change to the stored e-mail is seen only after the view is recreated.
        email = BaseUserHandler.getUser(getRealm()).getEmail();
        ((TextView) root.findViewById(R.id.validate_email)).setText(email);
        root.findViewById(R.id.send_code).setOnClickListener(v ->
                verificationService.sendVerificationCode(email, new ApiCallback<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject result, Throwable error, String message, ApiResponse response) {
                        // Any non-null error counts as failure; the result object and message are
                        // not read.
                        status.setText(error == null ? R.string.validate_code_sent : R.string.validate_failed);
                    }

                    @Override
                    public void onTimeout() {
                        displayTimeOutMessage();
                    }
                }));
        root.findViewById(R.id.validate).setOnClickListener(v -> {
            String typed = code.getText().toString().trim();
            // Only plain digits pass. " 42 " trims to "42" and passes, while "12a", "-5" or an
            // empty field fail here before any request is made.
            if (!typed.matches("\\d+")) {
                status.setText(R.string.validate_failed);
                return;
            }
            int number;
            try {
                // Leading zeros are dropped, so "0042" is sent as 42. A digit string too long for
                // an int, such as "99999999999", throws and is reported as failure.
                number = Integer.parseInt(typed);
            } catch (NumberFormatException e) {
                status.setText(R.string.validate_failed);
                return;
            }
            verificationService.validateVerificationCode(email, number, new ApiCallback<Object>() {
                @Override
                public void onResponse(Object result, Throwable error, String message, ApiResponse response) {
                    if (error == null) {
                        // The flag is cleared only on success, so a failed or timed-out attempt
                        // leaves the user still required to validate.
                        userHandler.setMustValidateEmail(getLocalDataBase(), false);
                    }
                    status.setText(error == null ? R.string.validate_done : R.string.validate_failed);
                }

                @Override
                public void onTimeout() {
                    displayTimeOutMessage();
                }
            });
        });
        return root;
    }

    @Override
    protected void updateToolbar(Toolbar toolbar) {
        super.updateToolbar(toolbar);
        toolbar.setTitle(R.string.validate_title);
    }
}
