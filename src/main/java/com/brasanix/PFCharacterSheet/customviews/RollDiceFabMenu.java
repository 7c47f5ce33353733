package com.brasanix.PFCharacterSheet.customviews;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Controller of the character sheet's roll dice FAB menu: tapping the (movable) main FAB shows or
 * hides the D20, D100 and Dice Bag FABs; tapping one of those reports it and closes the menu.
 */
public class RollDiceFabMenu implements View.OnClickListener {

    public interface ClickListener {
        void rollDice(int dice);

        void switchToNewTab();
    }

    private final Resources res;
    private final MovableFloatingActionButton mainFab;
    private final FloatingActionButton d20Fab;
    private final FloatingActionButton d100Fab;
    private final View[] menuFabs;
    private ClickListener listener;
    private boolean isOpen;

    public RollDiceFabMenu(Resources res, MovableFloatingActionButton mainFab, FloatingActionButton d20Fab,
                           FloatingActionButton d100Fab, FloatingActionButton diceBagFab,
                           boolean isDiceBagTabHidden) {
        this.res = res;
        this.mainFab = mainFab;
        this.d20Fab = d20Fab;
        this.d100Fab = d100Fab;
        // A hidden dice bag is GONE and is kept out of menuFabs, so opening or closing the menu
        // never shows it again.
        if (isDiceBagTabHidden) {
            diceBagFab.setVisibility(View.GONE);
            menuFabs = new View[]{d20Fab, d100Fab};
        } else {
            menuFabs = new View[]{d20Fab, d100Fab, diceBagFab};
        }
        mainFab.setOnClickListener(this);
        for (View fab : menuFabs) {
            fab.setOnClickListener(this);
        }
        // The menu starts closed, with the menu FABs and their words INVISIBLE.
        showMenu(res, mainFab, menuFabs, false);
    }

    public void setOnFABMenuClickListener(ClickListener listener) {
        this.listener = listener;
    }

    public void removeOnFABMenuClickListener() {
        listener = null;
    }

    /**
     * Shows or hides all the FABs of the menu (the menu itself is closed).
     */
    public void setVisibility(int visibility) {
        mainFab.setVisibility(visibility);
        isOpen = false;
        showMenu(res, mainFab, menuFabs, false);
        // When the menu becomes visible again, only the main FAB shows. The menu FABs stay
        // INVISIBLE until the menu is opened.
        if (visibility != View.VISIBLE) {
            for (View fab : menuFabs) {
                setVisibility(fab, visibility);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // A main FAB click toggles the menu. A click on any menu FAB always closes it.
        isOpen = view == mainFab && !isOpen;
        showMenu(res, mainFab, menuFabs, isOpen);
        // Main FAB clicks, and any click while no listener is set, only toggle the menu.
        if (view == mainFab || listener == null) {
            return;
        }
        if (view == d20Fab) {
            listener.rollDice(20);
        } else if (view == d100Fab) {
            listener.rollDice(100);
        } else {
            // Anything other than the two dice FABs is the dice bag.
            listener.switchToNewTab();
        }
    }

    /**
     * Stacks the menu FABs above the main FAB (below it when it was moved to the upper half of
     * the screen) and shows them, or hides them. The FABs must share the main FAB's parent.
     */
    static void showMenu(Resources res, View mainFab, View[] menuFabs, boolean show) {
        float density = res.getDisplayMetrics().density;
        View parent = (View) mainFab.getParent();
        // When the main FAB's centre is in the lower half, or it has no parent yet, the menu
        // stacks upward.
        boolean up = parent == null || mainFab.getY() + mainFab.getHeight() / 2f >= parent.getHeight() / 2f;
        for (int i = 0; i < menuFabs.length; i++) {
            View fab = menuFabs[i];
            if (show) {
                // The gaps are 60, 105 and 150 dp for items 0..2. At density 2 that is 120, 210
                // and 300 px.
                float offset = (60 + 45 * i) * density;
                // Each menu FAB is centred horizontally on the main FAB.
                fab.setX(mainFab.getX() + (mainFab.getWidth() - fab.getWidth()) / 2f);
                // Upward, each menu FAB's bottom edge sits offset above the main FAB's bottom
                // edge. Downward, its top edge sits offset below the main FAB's top edge.
                fab.setY(up ? mainFab.getY() + mainFab.getHeight() - fab.getHeight() - offset
                        : mainFab.getY() + offset);
                setVisibility(fab, View.VISIBLE);
            } else {
                setVisibility(fab, View.INVISIBLE);
            }
        }
    }

    /**
     * Shows or hides a menu FAB with its word: the sibling view whose android:labelFor is the FAB.
     */
    private static void setVisibility(View fab, int visibility) {
        fab.setVisibility(visibility);
        ViewGroup parent = (ViewGroup) fab.getParent();
        // Every child whose labelFor matches is switched, so a FAB can have several words.
        for (int i = 0; parent != null && i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).getLabelFor() == fab.getId()) {
                parent.getChildAt(i).setVisibility(visibility);
            }
        }
    }
}
