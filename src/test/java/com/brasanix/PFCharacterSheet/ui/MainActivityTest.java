package com.brasanix.PFCharacterSheet.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.brasanix.PFCharacterSheet.AppStart;
import com.brasanix.PFCharacterSheet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void addCharacterFromTheFabMenuLaunchesItsSheet() throws Exception {
        MainActivity main = AppStart.<MainActivity>launch().get();
        CharacterSheetActivity sheet = AppStart.<CharacterSheetActivity>openNewCharacterSheet(main).get();
        assertEquals(1, sheet.getIntent().getIntExtra("StartCharacterNbr", 0));
        assertEquals("New Character 1", ((TextView) sheet.findViewById(R.id.character_name)).getText().toString());
    }
}
