package io.github.bellanex.datetime.names;

public final class R {

    private R() {
    }
}
