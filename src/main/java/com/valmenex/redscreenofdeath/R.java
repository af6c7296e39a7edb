package com.valmenex.redscreenofdeath;

public final class R {
    private R() {
        //no instance
    }
}
