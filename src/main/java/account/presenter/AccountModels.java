/*
 * Holds one AccountModel shared by all callers, created when this class loads.
 */
package account.presenter;

public abstract class AccountModels {
    public static final AccountModel model = new AccountModel();
}
