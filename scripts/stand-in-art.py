#!/usr/bin/env python3
"""Writes the stand-in art of src/main/res: the app's images are missing, so each drawable that stands in
for one is a single solid shape, in a colour of its own, told apart from the images shown beside it.
Run from the project root: python3 scripts/stand-in-art.py"""
SHAPES = {
    'circle': 'M12,2a10,10 0 1,1 0,20a10,10 0 1,1 0,-20z',
    'square': 'M3,3h18v18h-18z',
    'triangle': 'M12,2L22,21H2z',
    'triangle_down': 'M2,3H22L12,22z',
    'triangle_left': 'M2,12L21,2V22z',
    'triangle_right': 'M22,12L3,2V22z',
    'diamond': 'M12,1L23,12L12,23L1,12z',
    'kite': 'M12,1L22,10L12,23L2,10z',
    'pentagon': 'M12,2L22,9.3L18.2,21H5.8L2,9.3z',
    'shield': 'M3,2H21V12L12,22L3,12z',
    'hexagon': 'M7,3H17L22,12L17,21H7L2,12z',
    'octagon': 'M8,2H16L22,8V16L16,22H8L2,16V8z',
    'star': 'M12,1.5L14.9,8.6L22.5,9.2L16.7,14.1L18.5,21.5L12,17.5L5.5,21.5L7.3,14.1L1.5,9.2L9.1,8.6z',
    'lens': 'M1,12Q12,-1 23,12Q12,25 1,12z',
    'plus': 'M9,2h6v7h7v6h-7v7h-6v-7h-7v-6h7z',
    'bar': 'M2,9h20v6h-20z',
    'cross': 'M5,2L12,9L19,2L22,5L15,12L22,19L19,22L12,15L5,22L2,19L9,12L2,5z',
    'trapezoid': 'M6,5H18L22,21H2z',
    'parallelogram': 'M7,4H22L17,20H2z',
    'folder': 'M2,4H10L12,7H22V20H2z',
    'wide': 'M2,6h20v12h-20z',
    'tall': 'M7,2h10v20h-10z',
}
# drawable: (shape, colour[, size in dp])
ICONS = {
    # character sheet and DB lookup tabs
    'profile2': ('circle', '#FF1976D2'), 'knowledge': ('square', '#FF00897B'), 'sword': ('triangle', '#FFD32F2F'),
    'shield': ('shield', '#FF303F9F'), 'eye2': ('lens', '#FF0097A7'), 'potion': ('diamond', '#FFC2185B'),
    'spellbook': ('star', '#FF7B1FA2'), 'spellbook2': ('star', '#FFD1C4E9'), 'notes_tabicon': ('tall', '#FF5D4037'),
    'dicebag': ('trapezoid', '#FFF57C00'),
    # dice FABs, shaped like the die seen from above
    'd4': ('triangle', '#FFE64A19'), 'd6': ('square', '#FF43A047'), 'd8': ('diamond', '#FF1E88E5'),
    'd10_2': ('kite', '#FF8E24AA'), 'd12': ('pentagon', '#FF00ACC1'), 'd20die': ('hexagon', '#FFE53935'),
    'd100': ('circle', '#FF6D4C41'), 'four_sided_die': ('triangle', '#FFFF7043'), 'ten_sided_dice': ('kite', '#FFAB47BC'),
    'dicebag_colored2': ('trapezoid', '#FFFFA726'),
    # main screen and list rows
    'plussign': ('plus', '#FF388E3C'), 'minussign': ('bar', '#FFD32F2F'), 'plus': ('plus', '#FF66BB6A'),
    'ic_plus_svgrepo_com': ('plus', '#FF2E7D32'), 'ic_minus_svgrepo_com': ('bar', '#FFC62828'),
    'new_character_icon': ('circle', '#FF1565C0'), 'new_folder': ('folder', '#FFFFA000'), 'folder': ('folder', '#FFFFB300'),
    'home_folder': ('pentagon', '#FFFFA000'), 'go_parent_folder': ('triangle', '#FFFF8F00'),
    'bin': ('cross', '#FFD32F2F'), 'ic_content_copy': ('parallelogram', '#FF1976D2'), 'settings': ('octagon', '#FF455A64'),
    'settings_gray': ('octagon', '#FF9E9E9E'), 'settings_light': ('octagon', '#FFE0E0E0'),
    'printer_icon': ('wide', '#FF6D4C41'), 'move_to_folder': ('triangle_right', '#FFFFA000'), 'drag_handle': ('tall', '#FF9E9E9E'),
    'done_checkmark': ('circle', '#FF43A047'), 'clicktoaddprofilepic': ('circle', '#FF90CAF9', 64),
    # the rest: menus, navigation, spinners, radio buttons, the app's own image
    'ability_icon': ('kite', '#FF00897B'), 'action_menu_icon': ('tall', '#FF616161'), 'back_navigation_icon': ('triangle_left', '#FF616161'),
    'exit': ('cross', '#FF616161'), 'expand': ('diamond', '#FF616161'), 'expand_less': ('triangle', '#FF757575'),
    'expand_more': ('triangle_down', '#FF757575'), 'notes': ('parallelogram', '#FF795548'),
    'myspinner': ('wide', '#FFE0E0E0'), 'myspinner_arrow': ('triangle_down', '#FF616161'),
    'radio_button_selected': ('circle', '#FFFF4081'), 'radio_button_unselected': ('circle', '#FFBDBDBD'),
    'myicon': ('star', '#FFFF4081'), 'myicon_foreground': ('star', '#FFFFFFFF'), 'myicon_foreground_2': ('hexagon', '#FFFFFFFF'),
    'ic_launcher_background': ('square', '#FF3F51B5'), 'ic_launcher_foreground': ('star', '#FFFFD600'),
    'pfcharsheetimage1': ('hexagon', '#FF3F51B5'),
}
# backgrounds behind text: a light tint that leaves dark and light text readable
BACKGROUNDS = {
    'mytextview_background': ('#402196F3', 4), 'mybutton': ('#40FF9800', 8), 'myedittext': ('#404CAF50', 4),
    'myedittextnoborder': ('#2000BCD4', 0), 'mytoast_background': ('#FFE0E0E0', 16), 'spinnerbackground': ('#40009688', 4),
    'weaponareabackground': ('#409C27B0', 8), 'area_heading_background': ('#403F51B5', 0),
}
HEAD = '<?xml version="1.0" encoding="utf-8"?>\n<!-- stand-in for a missing image, written by scripts/stand-in-art.py -->\n'
VECTOR = (HEAD + '<vector xmlns:android="http://schemas.android.com/apk/res/android"'
          ' android:width="{s}dp" android:height="{s}dp" android:viewportWidth="24" android:viewportHeight="24">'
          '<path android:fillColor="{c}" android:pathData="{p}"/></vector>\n')
SHAPE = (HEAD + '<shape xmlns:android="http://schemas.android.com/apk/res/android">'
         '<solid android:color="{c}"/><corners android:radius="{r}dp"/></shape>\n')

def write(path, text):
    with open(path, 'w') as f:
        f.write(text)

for name, (shape, colour, *size) in ICONS.items():
    write('src/main/res/drawable/%s.xml' % name, VECTOR.format(s=(size or [24])[0], c=colour, p=SHAPES[shape]))
write('src/main/res/mipmap/ic_launcher_round.xml', VECTOR.format(s=48, c='#FFFF4081', p=SHAPES['circle']))
for name, (colour, radius) in BACKGROUNDS.items():
    write('src/main/res/drawable/%s.xml' % name, SHAPE.format(c=colour, r=radius))
