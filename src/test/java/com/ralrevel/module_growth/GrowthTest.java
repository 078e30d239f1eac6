/*
 * Signs player3 in, reads their experience from the server and opens the growth task screen from
 * the Mine tab. Each task row's action label shows its state: 自动领取, 领取, 已完成 or 去完成. Claiming the
 * registration task must raise the server-side experience by exactly its 20-point reward. The 去完成
 * actions must start the profile and real-name screens. button() reads a row's action label so the
 * checks stay short.
 */
package com.ralrevel.module_growth;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.ui.RealNameAuthActivity;
import com.ralrevel.module_main.ui.userinfo.PersonCenterActivity;
import com.ralrevel.testing.App;
import com.ralrevel.testing.Looper;
import com.ralrevel.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GrowthTest {

    @After
    public void closeScreens() {
        App.closeScreens();
    }

    private static String button(RecyclerView tasks, int row) {
        // Reads the action label of the given task row.
        return ((TextView) Screens.row(tasks, row).findViewById(R.id.growth_txt_renwu)).getText().toString();
    }

    @Test
    public void tasksShowStateClaimPaysExperienceAndGoOpensScreens() throws Exception {
        MainActivity main = App.start();
        App.login("player3", "pass1234");
        // Reads a baseline first, so the reward is checked as a difference and not against a fixed
        // total.
        int exp = App.await(new MainModel().getUserInfo()).getData().getXy_exp();
        Screens.fromMine(main, main.getString(com.ralrevel.module_main.R.string.main_growthTask));
        GrowthHomeActivity growth = App.open(App.next(main, 100), GrowthHomeActivity.class);
        RecyclerView tasks = growth.findViewById(R.id.recy_gamerightsear);
        // The task list holds nine rows.
        Looper.until(() -> tasks.getAdapter().getItemCount() == 9);
        assertEquals("自动领取", button(tasks, 0));
        // Row 3 is the registration task, worth 20 experience and still unclaimed.
        assertEquals("注册账号", ((TextView) Screens.row(tasks, 3).findViewById(R.id.growth_txt_name)).getText().toString());
        assertEquals("20经验", ((TextView) Screens.row(tasks, 3).findViewById(R.id.growth_txt_jiangli)).getText().toString());
        assertEquals("领取", button(tasks, 3));

        App.click(Screens.row(tasks, 3).findViewById(R.id.growth_txt_renwu));
        // After the claim the label becomes 已完成. The server total must then be the baseline plus
        // 20; a baseline of 150 would give 170.
        Looper.until(() -> "已完成".equals(button(tasks, 3)));
        assertEquals(exp + 20, App.await(new MainModel().getUserInfo()).getData().getXy_exp());

        assertEquals("去完成", button(tasks, 4));
        App.click(Screens.row(tasks, 4).findViewById(R.id.growth_txt_renwu));
        // Only the started Intent's target class is checked. The profile screen itself is never
        // opened.
        assertEquals(PersonCenterActivity.class.getName(), App.next(growth, 100).getComponent().getClassName());
        // Row 8 is the last of the nine rows, and its action starts real-name authentication.
        View realName = Screens.row(tasks, 8).findViewById(R.id.growth_txt_renwu);
        App.click(realName);
        assertEquals(RealNameAuthActivity.class.getName(), App.next(growth, 100).getComponent().getClassName());
    }
}
