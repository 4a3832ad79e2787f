package com.wellelor.calendar;

public final class R$menu {
    private R$menu() {}

    /**
     * The only menu resource, with type byte 0x08 and entry 0.
     */
    public static final int main=0x7f080000;
}
