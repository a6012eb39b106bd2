/*
 * Realm record of a user, keyed by userID, with contact data, verification flags, the list of
 * accounts it may order for and a separately stored selected account. The helper methods read the
 * accounts list to produce customer ids or find one account by id. They also pick the e-mail to
 * show from the verified and sign-up addresses.
 */
package com.dranero.android.tapwiser.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user, the accounts that it may order for and the one selected.
 */
public class User extends RealmObject {

    @PrimaryKey
    private String userID;
    private String name;
    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private String verifiedEmail;
    private String verifiedPhone;
    /**
     * The boolean verification flags are separate from the verifiedEmail and verifiedPhone
     * strings, and nothing here keeps them in step.
     */
    private boolean isVerifiedEmail;
    private boolean isVerifiedPhone;
    private boolean mustValidateEmail;
    /**
     * Stored per user record; nothing in this class limits the flag to one user.
     */
    private boolean isCurrentUser;
    private RealmList<Account> accounts;
    /**
     * A link of its own, not an index into accounts; no code here checks that it belongs to that
     * list.
     */
    private Account selectedAccount;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVerifiedEmail() {
        return verifiedEmail;
    }

    public void setVerifiedEmail(String verifiedEmail) {
        this.verifiedEmail = verifiedEmail;
    }

    public String getVerifiedPhone() {
        return verifiedPhone;
    }

    public void setVerifiedPhone(String verifiedPhone) {
        this.verifiedPhone = verifiedPhone;
    }

    public boolean isVerifiedEmail() {
        return isVerifiedEmail;
    }

    public void setIsVerifiedEmail(boolean isVerifiedEmail) {
        this.isVerifiedEmail = isVerifiedEmail;
    }

    public boolean isVerifiedPhone() {
        return isVerifiedPhone;
    }

    public void setIsVerifiedPhone(boolean isVerifiedPhone) {
        this.isVerifiedPhone = isVerifiedPhone;
    }

    public boolean isMustValidateEmail() {
        return mustValidateEmail;
    }

    public void setMustValidateEmail(boolean mustValidateEmail) {
        this.mustValidateEmail = mustValidateEmail;
    }

    public boolean isCurrentUser() {
        return isCurrentUser;
    }

    public void setIsCurrentUser(boolean isCurrentUser) {
        this.isCurrentUser = isCurrentUser;
    }

    public RealmList<Account> getAccounts() {
        return accounts;
    }

    public void setAccounts(RealmList<Account> accounts) {
        this.accounts = accounts;
    }

    public Account getSelectedAccount() {
        return selectedAccount;
    }

    public void setSelectedAccount(Account selectedAccount) {
        this.selectedAccount = selectedAccount;
    }

    /**
     * Ids come out in the order of the accounts list. A null list gives an empty list, and an
     * account with a null custID adds a null entry.
     */
    public List<String> getAccountIds() {
        List<String> ids = new ArrayList<>();
        if (accounts != null) {
            for (Account account : accounts) {
                ids.add(account.getCustID());
            }
        }
        return ids;
    }

    public Account getAccountById(String custId) {
        if (accounts != null) {
            for (Account account : accounts) {
                // The null check skips accounts without a custID, so a null custId argument
                // matches nothing and the method returns null. With duplicate ids, the first
                // account in list order is returned.
                if (account.getCustID() != null && account.getCustID().equals(custId)) {
                    return account;
                }
            }
        }
        return null;
    }

    /** The verified e-mail once there is one, else the e-mail the user signed up with. */
    public String getCurrentEmail() {
        // Both a null and an empty verified address fall back to email, which may itself be null.
        return verifiedEmail != null && !verifiedEmail.isEmpty() ? verifiedEmail : email;
    }
}
