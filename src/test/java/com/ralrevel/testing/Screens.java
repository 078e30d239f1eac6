package com.ralrevel.testing;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

/** Finds fragments and list rows of a running screen. */
public final class Screens {
    private Screens() {
    }

    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The item view at this position of a grid or list, laid out as it is shown. */
    public static View item(android.widget.AbsListView list, int position) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Taps the item at this position as the user would. */
    public static void tapItem(android.widget.AbsListView list, int position) {
        list.performItemClick(item(list, position), position, position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The row at this adapter position, laid out. */
    public static View row(RecyclerView list, int position) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }

    /**
     * Scrolls to the list's end while the service under this ApiService field can't be reached,
     * and waits for the screen's failure toast.
     */
    public static void loadMoreOffline(RecyclerView list, String baseUrl) throws ReflectiveOperationException {
        java.lang.reflect.Field field = com.ralrevel.lib_common.net.ApiService.class.getField(baseUrl);
        Object served = field.get(null);
        field.set(null, "http://127.0.0.1:1/");
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        row(list, list.getAdapter().getItemCount() - 1);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Looper.until(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > toasts);
        field.set(null, served);
    }

    /** Taps the entry of this label in a grid of the Mine tab; false if the grid has none. */
    public static boolean tapLabel(android.widget.GridView grid, String name) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View item = item(grid, i);
            if (name.equals(((android.widget.TextView) item.findViewById(com.ralrevel.module_main.R.id.main_mine_item_name)).getText().toString())) {
                item.findViewById(com.ralrevel.module_main.R.id.mine_item).performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return true;
            }
        }
        return false;
    }

    /** Opens the Mine tab and taps the entry of this label in one of its two grids. */
    public static void fromMine(com.ralrevel.module_main.ui.MainActivity main, String label) {
        main.findViewById(com.ralrevel.module_main.R.id.main_mine).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View mine = fragment(main, com.ralrevel.module_main.ui.fragment.MineFragment.class).getView();
        if (!tapLabel(mine.findViewById(com.ralrevel.module_main.R.id.main_mine_gridView), label)
                && !tapLabel(mine.findViewById(com.ralrevel.module_main.R.id.main_mine_comprehensive), label)) {
            throw new AssertionError("no " + label);
        }
    }

    /**
     * Runs the looper until the game page has the server's answer that the game is not collected:
     * its state field starts at 0, which means collected, and only that answer sets 1.
     */
    public static void untilNotCollected(com.ralrevel.module_main.ui.detail.GameDetailActivity detail) throws ReflectiveOperationException {
        java.lang.reflect.Field state = detail.getClass().getDeclaredField("state");
        state.setAccessible(true);
        Looper.until(() -> {
            try {
                return state.getInt(detail) == 1;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }
}
