/*
 * Holds typed references to every view of the dice_bag layout, so callers can reach them without
 * their own id lookups. The inflate overloads build the view tree from R.layout.dice_bag and pass
 * its root to bind. bind can also be used on its own for a tree that is already inflated. bind
 * finds each required view by id in a fixed order and creates the binding only once all of them
 * are present, so every public field is non-null afterward. The layout has a ScrollView root
 * holding a table of eight identical rows plus one extra button. The class sets no listeners and
 * reads no text; that is left to whoever holds the binding.
 */
package com.brasanix.PFCharacterSheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasanix.PFCharacterSheet.R;

/**
 * Instances are immutable: every field is final and set once by the private constructor, so a
 * binding always points at the same view objects for its whole life.
 */
public final class DiceBagBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same ScrollView object that constraintLayout holds.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Found first in bind, so a layout that lacks this table fails before any row is checked.
   */
  @NonNull
  public final TableLayout DiceBagTable;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it and rootView are one
   * object.
   */
  @NonNull
  public final ScrollView constraintLayout;

  /**
   * Row 1 sets the pattern that rows 2 to 8 repeat. Each row N has a TableRow and five child views
   * whose ids are dice_bag_rowN followed by _dieType, _mod, _nbrOfdice, _result and _roll_button.
   */
  @NonNull
  public final TableRow diceBagRow1;

  /**
   * Editable inputs are exposed as plain EditText references; nothing in this class parses or
   * validates what the user types.
   */
  @NonNull
  public final EditText diceBagRow1DieType;

  @NonNull
  public final EditText diceBagRow1Mod;

  @NonNull
  public final EditText diceBagRow1NbrOfdice;

  /**
   * A read-only TextView rather than an EditText, so the shown value comes from code, not direct
   * user input.
   */
  @NonNull
  public final TextView diceBagRow1Result;

  /**
   * No click listener is attached here; each roll button does nothing until the caller sets one.
   */
  @NonNull
  public final Button diceBagRow1RollButton;

  /**
   * Row 2 mirrors row 1 field for field, with the row number changed in both the field names and
   * the ids.
   */
  @NonNull
  public final TableRow diceBagRow2;

  @NonNull
  public final EditText diceBagRow2DieType;

  @NonNull
  public final EditText diceBagRow2Mod;

  @NonNull
  public final EditText diceBagRow2NbrOfdice;

  @NonNull
  public final TextView diceBagRow2Result;

  @NonNull
  public final Button diceBagRow2RollButton;

  @NonNull
  public final TableRow diceBagRow3;

  @NonNull
  public final EditText diceBagRow3DieType;

  @NonNull
  public final EditText diceBagRow3Mod;

  @NonNull
  public final EditText diceBagRow3NbrOfdice;

  @NonNull
  public final TextView diceBagRow3Result;

  @NonNull
  public final Button diceBagRow3RollButton;

  /**
   * Row 4 keeps the same five-view shape, so code that loops over rows can treat each of the eight
   * alike.
   */
  @NonNull
  public final TableRow diceBagRow4;

  @NonNull
  public final EditText diceBagRow4DieType;

  @NonNull
  public final EditText diceBagRow4Mod;

  @NonNull
  public final EditText diceBagRow4NbrOfdice;

  @NonNull
  public final TextView diceBagRow4Result;

  @NonNull
  public final Button diceBagRow4RollButton;

  @NonNull
  public final TableRow diceBagRow5;

  @NonNull
  public final EditText diceBagRow5DieType;

  @NonNull
  public final EditText diceBagRow5Mod;

  @NonNull
  public final EditText diceBagRow5NbrOfdice;

  @NonNull
  public final TextView diceBagRow5Result;

  @NonNull
  public final Button diceBagRow5RollButton;

  /**
   * Row 6 follows the same shape; bind checks its views only after rows 1 to 5 are all found.
   */
  @NonNull
  public final TableRow diceBagRow6;

  @NonNull
  public final EditText diceBagRow6DieType;

  @NonNull
  public final EditText diceBagRow6Mod;

  @NonNull
  public final EditText diceBagRow6NbrOfdice;

  @NonNull
  public final TextView diceBagRow6Result;

  @NonNull
  public final Button diceBagRow6RollButton;

  @NonNull
  public final TableRow diceBagRow7;

  @NonNull
  public final EditText diceBagRow7DieType;

  @NonNull
  public final EditText diceBagRow7Mod;

  @NonNull
  public final EditText diceBagRow7NbrOfdice;

  @NonNull
  public final TextView diceBagRow7Result;

  @NonNull
  public final Button diceBagRow7RollButton;

  /**
   * Row 8 is the last table row; its five views are the last of the row lookups in bind.
   */
  @NonNull
  public final TableRow diceBagRow8;

  @NonNull
  public final EditText diceBagRow8DieType;

  @NonNull
  public final EditText diceBagRow8Mod;

  @NonNull
  public final EditText diceBagRow8NbrOfdice;

  @NonNull
  public final TextView diceBagRow8Result;

  @NonNull
  public final Button diceBagRow8RollButton;

  /**
   * Sits outside the numbered rows and is the final view bind requires before it builds the
   * binding.
   */
  @NonNull
  public final Button prevTabButton;

  /**
   * Private, so bind is the only way to create an instance. That is what guarantees every argument
   * here was already found and checked for null.
   */
  private DiceBagBinding(@NonNull ScrollView rootView, @NonNull TableLayout DiceBagTable,
      @NonNull ScrollView constraintLayout, @NonNull TableRow diceBagRow1,
      @NonNull EditText diceBagRow1DieType, @NonNull EditText diceBagRow1Mod,
      @NonNull EditText diceBagRow1NbrOfdice, @NonNull TextView diceBagRow1Result,
      @NonNull Button diceBagRow1RollButton, @NonNull TableRow diceBagRow2,
      @NonNull EditText diceBagRow2DieType, @NonNull EditText diceBagRow2Mod,
      @NonNull EditText diceBagRow2NbrOfdice, @NonNull TextView diceBagRow2Result,
      @NonNull Button diceBagRow2RollButton, @NonNull TableRow diceBagRow3,
      @NonNull EditText diceBagRow3DieType, @NonNull EditText diceBagRow3Mod,
      @NonNull EditText diceBagRow3NbrOfdice, @NonNull TextView diceBagRow3Result,
      @NonNull Button diceBagRow3RollButton, @NonNull TableRow diceBagRow4,
      @NonNull EditText diceBagRow4DieType, @NonNull EditText diceBagRow4Mod,
      @NonNull EditText diceBagRow4NbrOfdice, @NonNull TextView diceBagRow4Result,
      @NonNull Button diceBagRow4RollButton, @NonNull TableRow diceBagRow5,
      @NonNull EditText diceBagRow5DieType, @NonNull EditText diceBagRow5Mod,
      @NonNull EditText diceBagRow5NbrOfdice, @NonNull TextView diceBagRow5Result,
      @NonNull Button diceBagRow5RollButton, @NonNull TableRow diceBagRow6,
      @NonNull EditText diceBagRow6DieType, @NonNull EditText diceBagRow6Mod,
      @NonNull EditText diceBagRow6NbrOfdice, @NonNull TextView diceBagRow6Result,
      @NonNull Button diceBagRow6RollButton, @NonNull TableRow diceBagRow7,
      @NonNull EditText diceBagRow7DieType, @NonNull EditText diceBagRow7Mod,
      @NonNull EditText diceBagRow7NbrOfdice, @NonNull TextView diceBagRow7Result,
      @NonNull Button diceBagRow7RollButton, @NonNull TableRow diceBagRow8,
      @NonNull EditText diceBagRow8DieType, @NonNull EditText diceBagRow8Mod,
      @NonNull EditText diceBagRow8NbrOfdice, @NonNull TextView diceBagRow8Result,
      @NonNull Button diceBagRow8RollButton, @NonNull Button prevTabButton) {
    // Plain assignments with no checks of their own; the non-null guarantee comes entirely from
    // bind returning early on any missing view.
    this.rootView = rootView;
    this.DiceBagTable = DiceBagTable;
    this.constraintLayout = constraintLayout;
    this.diceBagRow1 = diceBagRow1;
    this.diceBagRow1DieType = diceBagRow1DieType;
    this.diceBagRow1Mod = diceBagRow1Mod;
    this.diceBagRow1NbrOfdice = diceBagRow1NbrOfdice;
    this.diceBagRow1Result = diceBagRow1Result;
    this.diceBagRow1RollButton = diceBagRow1RollButton;
    this.diceBagRow2 = diceBagRow2;
    this.diceBagRow2DieType = diceBagRow2DieType;
    this.diceBagRow2Mod = diceBagRow2Mod;
    this.diceBagRow2NbrOfdice = diceBagRow2NbrOfdice;
    this.diceBagRow2Result = diceBagRow2Result;
    this.diceBagRow2RollButton = diceBagRow2RollButton;
    this.diceBagRow3 = diceBagRow3;
    this.diceBagRow3DieType = diceBagRow3DieType;
    this.diceBagRow3Mod = diceBagRow3Mod;
    this.diceBagRow3NbrOfdice = diceBagRow3NbrOfdice;
    this.diceBagRow3Result = diceBagRow3Result;
    this.diceBagRow3RollButton = diceBagRow3RollButton;
    this.diceBagRow4 = diceBagRow4;
    this.diceBagRow4DieType = diceBagRow4DieType;
    this.diceBagRow4Mod = diceBagRow4Mod;
    this.diceBagRow4NbrOfdice = diceBagRow4NbrOfdice;
    this.diceBagRow4Result = diceBagRow4Result;
    this.diceBagRow4RollButton = diceBagRow4RollButton;
    this.diceBagRow5 = diceBagRow5;
    this.diceBagRow5DieType = diceBagRow5DieType;
    this.diceBagRow5Mod = diceBagRow5Mod;
    this.diceBagRow5NbrOfdice = diceBagRow5NbrOfdice;
    this.diceBagRow5Result = diceBagRow5Result;
    this.diceBagRow5RollButton = diceBagRow5RollButton;
    this.diceBagRow6 = diceBagRow6;
    this.diceBagRow6DieType = diceBagRow6DieType;
    this.diceBagRow6Mod = diceBagRow6Mod;
    this.diceBagRow6NbrOfdice = diceBagRow6NbrOfdice;
    this.diceBagRow6Result = diceBagRow6Result;
    this.diceBagRow6RollButton = diceBagRow6RollButton;
    this.diceBagRow7 = diceBagRow7;
    this.diceBagRow7DieType = diceBagRow7DieType;
    this.diceBagRow7Mod = diceBagRow7Mod;
    this.diceBagRow7NbrOfdice = diceBagRow7NbrOfdice;
    this.diceBagRow7Result = diceBagRow7Result;
    this.diceBagRow7RollButton = diceBagRow7RollButton;
    this.diceBagRow8 = diceBagRow8;
    this.diceBagRow8DieType = diceBagRow8DieType;
    this.diceBagRow8Mod = diceBagRow8Mod;
    this.diceBagRow8NbrOfdice = diceBagRow8NbrOfdice;
    this.diceBagRow8Result = diceBagRow8Result;
    this.diceBagRow8RollButton = diceBagRow8RollButton;
    this.prevTabButton = prevTabButton;
  }

  /**
   * Narrows the interface's View return type to ScrollView, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static DiceBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiceBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false for attach, so the inflater never adds the view itself. The parent is
    // still given so it can supply layout params for the root.
    View root = inflater.inflate(R.layout.dice_bag, parent, false);
    // Attaching happens here, before bind, so when the flag is true the returned binding's root is
    // already a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares the same lookup path as a direct bind call, so a missing view fails the same way from
    // either entry point.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the required ids. It either returns a complete binding
   * or throws; it never returns null or a partial result.
   */
  @NonNull
  public static DiceBagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it. id then
    // still holds the resource id of the view that was not found.
    missingId: {
      // id is set before each lookup, not after, so a break reports the view that was just
      // searched for.
      id = R.id.Dice_Bag_Table;
      // findChildViewById returns a generic View subtype. A view found under this id but of
      // another class fails with ClassCastException at this assignment, not with the missing-view
      // error.
      TableLayout DiceBagTable = ViewBindings.findChildViewById(rootView, id);
      if (DiceBagTable == null) {
        break missingId;
      }

      // Reached only after the table is found. A root that is not a ScrollView throws
      // ClassCastException here, while a root missing the table throws the missing-view error
      // first.
      ScrollView constraintLayout = (ScrollView) rootView;

      // From here the rows are checked in order 1 to 8. Within each row the order is the TableRow,
      // die type, mod, number of dice, result, then roll button. Example: if row 3's mod and row
      // 5's button are both missing, the error names dice_bag_row3_mod.
      id = R.id.dice_bag_row1;
      TableRow diceBagRow1 = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow1 == null) {
        break missingId;
      }

      id = R.id.dice_bag_row1_dieType;
      EditText diceBagRow1DieType = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow1DieType == null) {
        break missingId;
      }

      id = R.id.dice_bag_row1_mod;
      EditText diceBagRow1Mod = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow1Mod == null) {
        break missingId;
      }

      id = R.id.dice_bag_row1_nbrOfdice;
      EditText diceBagRow1NbrOfdice = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow1NbrOfdice == null) {
        break missingId;
      }

      id = R.id.dice_bag_row1_result;
      TextView diceBagRow1Result = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow1Result == null) {
        break missingId;
      }

      id = R.id.dice_bag_row1_roll_button;
      Button diceBagRow1RollButton = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow1RollButton == null) {
        break missingId;
      }

      // Row 2 starts only after all six of row 1's views were found, so any failure in row 1 stops
      // the search before this point.
      id = R.id.dice_bag_row2;
      TableRow diceBagRow2 = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow2 == null) {
        break missingId;
      }

      id = R.id.dice_bag_row2_dieType;
      EditText diceBagRow2DieType = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow2DieType == null) {
        break missingId;
      }

      id = R.id.dice_bag_row2_mod;
      EditText diceBagRow2Mod = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow2Mod == null) {
        break missingId;
      }

      id = R.id.dice_bag_row2_nbrOfdice;
      EditText diceBagRow2NbrOfdice = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow2NbrOfdice == null) {
        break missingId;
      }

      id = R.id.dice_bag_row2_result;
      TextView diceBagRow2Result = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow2Result == null) {
        break missingId;
      }

      id = R.id.dice_bag_row2_roll_button;
      Button diceBagRow2RollButton = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow2RollButton == null) {
        break missingId;
      }

      // Row 3 lookups use the same fixed order; changing this order would change which id is
      // reported when several are missing.
      id = R.id.dice_bag_row3;
      TableRow diceBagRow3 = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow3 == null) {
        break missingId;
      }

      id = R.id.dice_bag_row3_dieType;
      EditText diceBagRow3DieType = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow3DieType == null) {
        break missingId;
      }

      id = R.id.dice_bag_row3_mod;
      EditText diceBagRow3Mod = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow3Mod == null) {
        break missingId;
      }

      id = R.id.dice_bag_row3_nbrOfdice;
      EditText diceBagRow3NbrOfdice = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow3NbrOfdice == null) {
        break missingId;
      }

      id = R.id.dice_bag_row3_result;
      TextView diceBagRow3Result = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow3Result == null) {
        break missingId;
      }

      id = R.id.dice_bag_row3_roll_button;
      Button diceBagRow3RollButton = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow3RollButton == null) {
        break missingId;
      }

      id = R.id.dice_bag_row4;
      TableRow diceBagRow4 = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow4 == null) {
        break missingId;
      }

      id = R.id.dice_bag_row4_dieType;
      EditText diceBagRow4DieType = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow4DieType == null) {
        break missingId;
      }

      id = R.id.dice_bag_row4_mod;
      EditText diceBagRow4Mod = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow4Mod == null) {
        break missingId;
      }

      id = R.id.dice_bag_row4_nbrOfdice;
      EditText diceBagRow4NbrOfdice = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow4NbrOfdice == null) {
        break missingId;
      }

      id = R.id.dice_bag_row4_result;
      TextView diceBagRow4Result = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow4Result == null) {
        break missingId;
      }

      id = R.id.dice_bag_row4_roll_button;
      Button diceBagRow4RollButton = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow4RollButton == null) {
        break missingId;
      }

      // Row 5 checks begin here; by this point 25 required views have already been found.
      id = R.id.dice_bag_row5;
      TableRow diceBagRow5 = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow5 == null) {
        break missingId;
      }

      id = R.id.dice_bag_row5_dieType;
      EditText diceBagRow5DieType = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow5DieType == null) {
        break missingId;
      }

      id = R.id.dice_bag_row5_mod;
      EditText diceBagRow5Mod = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow5Mod == null) {
        break missingId;
      }

      id = R.id.dice_bag_row5_nbrOfdice;
      EditText diceBagRow5NbrOfdice = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow5NbrOfdice == null) {
        break missingId;
      }

      id = R.id.dice_bag_row5_result;
      TextView diceBagRow5Result = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow5Result == null) {
        break missingId;
      }

      id = R.id.dice_bag_row5_roll_button;
      Button diceBagRow5RollButton = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow5RollButton == null) {
        break missingId;
      }

      id = R.id.dice_bag_row6;
      TableRow diceBagRow6 = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow6 == null) {
        break missingId;
      }

      id = R.id.dice_bag_row6_dieType;
      EditText diceBagRow6DieType = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow6DieType == null) {
        break missingId;
      }

      id = R.id.dice_bag_row6_mod;
      EditText diceBagRow6Mod = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow6Mod == null) {
        break missingId;
      }

      id = R.id.dice_bag_row6_nbrOfdice;
      EditText diceBagRow6NbrOfdice = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow6NbrOfdice == null) {
        break missingId;
      }

      id = R.id.dice_bag_row6_result;
      TextView diceBagRow6Result = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow6Result == null) {
        break missingId;
      }

      id = R.id.dice_bag_row6_roll_button;
      Button diceBagRow6RollButton = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow6RollButton == null) {
        break missingId;
      }

      // Row 7 is the second-to-last block; its lookups mirror those of every earlier row.
      id = R.id.dice_bag_row7;
      TableRow diceBagRow7 = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow7 == null) {
        break missingId;
      }

      id = R.id.dice_bag_row7_dieType;
      EditText diceBagRow7DieType = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow7DieType == null) {
        break missingId;
      }

      id = R.id.dice_bag_row7_mod;
      EditText diceBagRow7Mod = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow7Mod == null) {
        break missingId;
      }

      id = R.id.dice_bag_row7_nbrOfdice;
      EditText diceBagRow7NbrOfdice = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow7NbrOfdice == null) {
        break missingId;
      }

      id = R.id.dice_bag_row7_result;
      TextView diceBagRow7Result = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow7Result == null) {
        break missingId;
      }

      id = R.id.dice_bag_row7_roll_button;
      Button diceBagRow7RollButton = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow7RollButton == null) {
        break missingId;
      }

      // Row 8 is the last row checked. If it is found but its children are not, the error still
      // names the exact child id.
      id = R.id.dice_bag_row8;
      TableRow diceBagRow8 = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow8 == null) {
        break missingId;
      }

      id = R.id.dice_bag_row8_dieType;
      EditText diceBagRow8DieType = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow8DieType == null) {
        break missingId;
      }

      id = R.id.dice_bag_row8_mod;
      EditText diceBagRow8Mod = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow8Mod == null) {
        break missingId;
      }

      id = R.id.dice_bag_row8_nbrOfdice;
      EditText diceBagRow8NbrOfdice = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow8NbrOfdice == null) {
        break missingId;
      }

      id = R.id.dice_bag_row8_result;
      TextView diceBagRow8Result = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow8Result == null) {
        break missingId;
      }

      id = R.id.dice_bag_row8_roll_button;
      Button diceBagRow8RollButton = ViewBindings.findChildViewById(rootView, id);
      if (diceBagRow8RollButton == null) {
        break missingId;
      }

      // The final lookup. Its failure is reported only when all 50 views before it were found.
      id = R.id.prev_tab_button;
      Button prevTabButton = ViewBindings.findChildViewById(rootView, id);
      if (prevTabButton == null) {
        break missingId;
      }

      // The root is cast again rather than reusing constraintLayout; both expressions name the
      // same object.
      return new DiceBagBinding((ScrollView) rootView, DiceBagTable, constraintLayout, diceBagRow1,
          diceBagRow1DieType, diceBagRow1Mod, diceBagRow1NbrOfdice, diceBagRow1Result,
          diceBagRow1RollButton, diceBagRow2, diceBagRow2DieType, diceBagRow2Mod,
          diceBagRow2NbrOfdice, diceBagRow2Result, diceBagRow2RollButton, diceBagRow3,
          diceBagRow3DieType, diceBagRow3Mod, diceBagRow3NbrOfdice, diceBagRow3Result,
          diceBagRow3RollButton, diceBagRow4, diceBagRow4DieType, diceBagRow4Mod,
          diceBagRow4NbrOfdice, diceBagRow4Result, diceBagRow4RollButton, diceBagRow5,
          diceBagRow5DieType, diceBagRow5Mod, diceBagRow5NbrOfdice, diceBagRow5Result,
          diceBagRow5RollButton, diceBagRow6, diceBagRow6DieType, diceBagRow6Mod,
          diceBagRow6NbrOfdice, diceBagRow6Result, diceBagRow6RollButton, diceBagRow7,
          diceBagRow7DieType, diceBagRow7Mod, diceBagRow7NbrOfdice, diceBagRow7Result,
          diceBagRow7RollButton, diceBagRow8, diceBagRow8DieType, diceBagRow8Mod,
          diceBagRow8NbrOfdice, diceBagRow8Result, diceBagRow8RollButton, prevTabButton);
    }
    // Reached only through a break out of the labeled block. getResourceName turns the numeric id
    // into a full name of the form package:id/entry, so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the rule that no binding is ever created while any required view is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
