package com.amplitude.core.utilities;

import app.popupmenu.PopupMenuItem;

import java.util.Comparator;

/**
 * Comparator bag under its obfuscated name. Kinds 2 and 3: a popup menu's rows (PopupMenuBuilder's
 * items, the owner) by their position, lower first. Add other kinds as their callers need them.
 */
public final class b_2 implements Comparator<Object> {
    public final Object owner;
    public final int kind;

    public b_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((PopupMenuItem) a).position, ((PopupMenuItem) b).position);
    }
}
