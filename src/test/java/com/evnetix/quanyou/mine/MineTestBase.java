package com.evnetix.quanyou.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.evnetix.quanyou.AppTestBase;
import com.evnetix.quanyou.MainActivity;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.mine.Fragment.MineFragment;
import com.evnetix.quanyou.utils.ConstantUtil;

import java.io.IOException;

import backend.User;

/** The Mine tab's tests start here: a new user logs in and opens the tab. */
public abstract class MineTestBase extends AppTestBase {
    protected static final String PASSWORD = "secret1";
    protected String mobile;
    protected String userId;
    protected MainActivity main;
    protected MineFragment mine;

    /** Registers a new user, logs in from the launcher and opens the Mine tab once it has loaded. */
    protected MineFragment openMine() throws IOException {
        mobile = newPhone();
        main = loginToMain(mobile, PASSWORD);
        userId = ConstantUtil.getLoginInfo().getUserId();
        main.findViewById(R.id.rb_main_mine).performClick();
        waitFor(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof MineFragment && fragment.getView() != null) {
                    mine = (MineFragment) fragment;
                }
            }
            return mine != null;
        });
        TextView nickname = (TextView) mine.getView().findViewById(R.id.mine_fragment_nickname_tv);
        waitFor(() -> user().nickName.equals(nickname.getText().toString()));
        return mine;
    }

    /** Taps a view of the Mine tab and returns the intent it starts. */
    protected Intent tapMine(int id) {
        mine.getView().findViewById(id).performClick();
        return nextStarted(mine.getActivity());
    }

    /** Taps a view of the Mine tab and starts the screen it names. */
    protected <A extends Activity> A openFromMine(int id) {
        return launch(tapMine(id));
    }

    /** Taps a view of the activity and starts the screen it names. */
    protected static <A extends Activity> A open(Activity from, int id) {
        from.findViewById(id).performClick();
        return launch(nextStarted(from));
    }

    /** The backend's record of the logged-in user. */
    protected User user() {
        return server.store().user(userId);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
