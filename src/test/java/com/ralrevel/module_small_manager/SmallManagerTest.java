/*
 * Walks through the sub-account manager. From the Mine tab it opens the per-game list, then the
 * first game's sub-accounts, and creates, renames and deletes a sub-account through the same input
 * dialog, checking the list after each step.
 */
package com.ralrevel.module_small_manager;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_small_manager.ui.SmallManagerHomeActivity;
import com.ralrevel.module_small_manager.ui.SmallNumberManagerActivity;
import com.ralrevel.testing.App;
import com.ralrevel.testing.Looper;
import com.ralrevel.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmallManagerTest {

    @After
    public void closeScreens() {
        App.closeScreens();
    }

    private static String name(ListView list, int row) {
        return ((TextView) Screens.item(list, row).findViewById(R.id.manager_small_number_item_name)).getText().toString();
    }

    /**
     * Answers the latest dialog. A null input leaves the text field untouched, as for the delete
     * confirmation; any other input, even an empty one, is typed in before the confirm button is
     * tapped.
     */
    private static void answerDialog(String input) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (input != null) {
            ((EditText) dialog.findViewById(R.id.manager_small_number_dialog_input_name)).setText(input);
        }
        App.click(dialog.findViewById(R.id.manager_small_number_dialog_sure));
    }

    @Test
    public void subAccountsAreListedCreatedRenamedAndDeleted() throws Exception {
        MainActivity main = App.start();
        App.login("player1", "pass1234");
        Screens.fromMine(main, main.getString(R.string.managerSmallNumber));
        SmallManagerHomeActivity home = App.open(App.next(main, 100), SmallManagerHomeActivity.class);
        ListView games = home.findViewById(R.id.manager_home_listView);
        // player1 has two games listed, and the first game has two sub-accounts.
        Looper.until(() -> games.getAdapter() != null && games.getAdapter().getCount() == 2);
        assertEquals("已有2个小号", ((TextView) Screens.item(games, 0).findViewById(R.id.manager_home_item_smallNum)).getText().toString());

        Screens.tapItem(games, 0);
        SmallNumberManagerActivity game = App.open(App.next(home, 100), SmallNumberManagerActivity.class);
        ListView subs = game.findViewById(R.id.manager_small_listView);
        assertEquals("星辰小号一", name(subs, 0));

        App.click(game.findViewById(R.id.main_create_smallNumber));
        // An empty name is refused with a toast; the second answer reuses whatever dialog is still
        // the latest one.
        answerDialog("");
        assertEquals("请输入小号名称", ShadowToast.getTextOfLatestToast());
        answerDialog("新建小号");
        Looper.until(() -> subs.getAdapter().getCount() == 3);

        // The new sub-account is the third row, index 2. It is renamed and then deleted, after
        // which the second original sub-account is again at index 1.
        App.click(Screens.item(subs, 2).findViewById(R.id.manager_small_number_item_edit));
        answerDialog("改名小号");
        Looper.until(() -> "改名小号".equals(name(subs, 2)));

        App.click(Screens.item(subs, 2).findViewById(R.id.manager_small_number_item_delete));
        answerDialog(null);
        Looper.until(() -> subs.getAdapter().getCount() == 2);
        assertEquals("星辰小号二", name(subs, 1));
    }
}
