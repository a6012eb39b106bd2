package com.dranero.android.tapwiser.validateEmail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.model.User;
import com.dranero.android.tapwiser.services.ApiEmailVerificationCodeService;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiResponse;

import org.json.JSONObject;

/**
 * E-mail validation: sends a verification code to the signed-in user's e-mail and checks the code
 * the user types; once the server accepts it the user no longer has to validate.
 */
public class ValidateEmailFragment extends Fragment {

  ApiEmailVerificationCodeService verificationCodeService;

  BaseUserHandler userHandler;

  private TextView message;
  private EditText codeInput;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_validate_email, container, false);
    message = root.findViewById(R.id.validateEmailMessage);
    codeInput = root.findViewById(R.id.validateEmailCode);
    Button send = root.findViewById(R.id.validateEmailSendButton);
    Button validate = root.findViewById(R.id.validateEmailValidateButton);
    send.setOnClickListener(v -> sendCode());
    validate.setOnClickListener(v -> validateCode());
    return root;
  }

  private String getEmail() {
    User user = BaseUserHandler.loadCurrentUser(new DataSession());
    return user == null ? "" : user.getEmail();
  }

  private void sendCode() {
    verificationCodeService.sendVerificationCode(getEmail(), new ApiCallback<JSONObject>() {
      @Override
      public void onResult(JSONObject result, Throwable error, String errorResponse, ApiResponse apiResponse) {
        if (isAdded()) {
          message.setText(error == null ? R.string.validateEmail_codeSent : R.string.validateEmail_failed);
        }
      }
    });
  }

  private void validateCode() {
    String code = codeInput.getText().toString().trim();
    if (!code.matches("\\d+")) {
      message.setText(R.string.validateEmail_invalidCode);
      return;
    }
    verificationCodeService.validateVerificationCode(getEmail(), Integer.parseInt(code), new ApiCallback<Object>() {
      @Override
      public void onResult(Object result, Throwable error, String errorResponse, ApiResponse apiResponse) {
        if (!isAdded()) {
          return;
        }
        if (error == null) {
          userHandler.setMustValidateEmail(new DataSession(), false);
          message.setText(R.string.validateEmail_validated);
        } else {
          message.setText(R.string.validateEmail_invalidCode);
        }
      }
    });
  }
}
