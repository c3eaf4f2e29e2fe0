package com.albetia.hhbaseutils.ui;

import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.albetia.hhbaseutils.R;

/**
 * The tab host: a radio button per tab at the bottom, above them the tab's fragment. Each tab's
 * fragment is created once, on its first selection, and then shown or hidden. A tap on a tab
 * selects it only when canSelectTab allows it.
 */
public abstract class HHBaseMainActivity extends HHBaseActivity {
    private RelativeLayout containerLayout;
    private RadioGroup tabGroup;
    private RadioButton[] tabButtons;
    private Fragment[] fragments;
    private int currentTab = -1;

    /** Makes the fragment of a tab; called once per tab. */
    protected abstract Fragment createFragment(int index);

    /** Top icon of each tab; 0 for none. */
    protected abstract int[] getTabIcons();

    /** Title of each tab; its length is the number of tabs. */
    protected abstract String[] getTabTitles();

    /** A new, empty tab button; the title and icon are set here. */
    protected abstract RadioButton createTabButton();

    protected abstract Drawable getTabBackground();

    /** Whether a tap may select the tab; false keeps the current one. */
    protected boolean canSelectTab(int index) {
        return true;
    }

    @Override
    public View initView() {
        containerLayout = (RelativeLayout) View.inflate(this, R.layout.hh_main_page, null);
        tabGroup = containerLayout.findViewById(R.id.hh_main_tabs);
        return containerLayout;
    }

    @Override
    public void initValues() {
        String[] titles = getTabTitles();
        int[] icons = getTabIcons();
        tabButtons = new RadioButton[titles.length];
        fragments = new Fragment[titles.length];
        tabGroup.setBackground(getTabBackground());
        for (int i = 0; i < titles.length; i++) {
            RadioButton button = createTabButton();
            button.setId(View.generateViewId());
            button.setText(titles[i]);
            button.setGravity(Gravity.CENTER);
            if (icons != null && i < icons.length && icons[i] != 0) {
                button.setCompoundDrawablesWithIntrinsicBounds(0, icons[i], 0, 0);
            }
            final int index = i;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(index);
                }
            });
            tabGroup.addView(button, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1));
            tabButtons[i] = button;
        }
        if (titles.length > 0) {
            selectTab(0);
        }
    }

    @Override
    public void initListeners() {
    }

    private void onTabClick(int index) {
        if (index == currentTab) {
            return;
        }
        if (canSelectTab(index)) {
            selectTab(index);
        } else {
            tabGroup.check(tabButtons[currentTab].getId());
        }
    }

    /** Shows the tab's fragment (creating it the first time) and hides the others. */
    public void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == null) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag("hh_tab_" + i);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            transaction.add(R.id.hh_main_fragments, fragments[index], "hh_tab_" + index);
        }
        for (int i = 0; i < fragments.length; i++) {
            if (i != index && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.show(fragments[index]).commitAllowingStateLoss();
        currentTab = index;
        tabGroup.check(tabButtons[index].getId());
    }

    /** The layout holding the fragments and the tab bar; pages may lay views over the tabs. */
    public RelativeLayout getContainerLayout() {
        return containerLayout;
    }

    @Override
    public void processHandlerMsg(Message msg) {
    }
}
