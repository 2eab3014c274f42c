/*
 * One shared store of sign-in dates as plain strings under the key signIn, matched by their JSON
 * text.
 */
package flc.ast.manager;

/**
 * 打卡日期（yyyy.MM.dd）
 */
public class SignInManager extends BaseCollectManager<String> {

    private static final SignInManager sInstance = new SignInManager();

    private SignInManager() {
        super("signIn", String.class);
    }

    public static SignInManager getInstance() {
        return sInstance;
    }
}
