/*
 * Keeps one open/closed flag for the add menu and leaves the showing and hiding of the menu FABs
 * to RollDiceFabMenu.showMenu. The constructor registers itself as click listener of every
 * taking-part FAB and draws the menu closed. Each click recomputes the flag and redraws before the
 * listener hears about it.
 */
package com.brasanix.PFCharacterSheet.customviews;

import android.content.res.Resources;
import android.view.View;

/**
 * Controller of the main screen's add FAB menu: tapping the main FAB shows or hides the
 * "add character" and "add folder" FABs; tapping one of those reports it and closes the menu.
 */
public class AddCharacterFabMenu implements View.OnClickListener {

    public interface ClickListener {
        void addNewCharacter(View view);

        void addNewFolder(View view);
    }

    private final Resources res;
    private final View mainFab;
    private final View addCharacterFab;
    /**
     * This holds only the FABs that take part, so a hidden folder FAB is neither wired nor passed
     * to showMenu.
     */
    private final View[] menuFabs;
    private ClickListener listener;
    private boolean isOpen;

    public AddCharacterFabMenu(Resources res, View mainFab, View addCharacterFab, View addFolderFab,
                               boolean isAddFolderHidden) {
        this.res = res;
        this.mainFab = mainFab;
        this.addCharacterFab = addCharacterFab;
        if (isAddFolderHidden) {
            addFolderFab.setVisibility(View.GONE);
            menuFabs = new View[]{addCharacterFab};
        } else {
            menuFabs = new View[]{addCharacterFab, addFolderFab};
        }
        mainFab.setOnClickListener(this);
        for (View fab : menuFabs) {
            fab.setOnClickListener(this);
        }
        RollDiceFabMenu.showMenu(res, mainFab, menuFabs, false);
    }

    public void setOnFABMenuClickListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Only a main-FAB tap can open the menu, and it toggles it: closed gives true, open gives
        // false. Any menu-FAB tap gives false, so the menu closes.
        isOpen = view == mainFab && !isOpen;
        RollDiceFabMenu.showMenu(res, mainFab, menuFabs, isOpen);
        if (view == mainFab || listener == null) {
            return;
        }
        if (view == addCharacterFab) {
            listener.addNewCharacter(view);
        } else {
            listener.addNewFolder(view);
        }
    }
}
