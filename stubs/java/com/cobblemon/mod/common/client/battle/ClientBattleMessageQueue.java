// Stand-in for Cobblemon's battle message queue: each message added goes to every subscriber so far.
package com.cobblemon.mod.common.client.battle;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import net.minecraft.util.FormattedCharSequence;

public final class ClientBattleMessageQueue {
    private final List<Function1<FormattedCharSequence, Unit>> subscribers = new ArrayList<>();

    public void subscribe(Function1<FormattedCharSequence, Unit> subscriber) {
        subscribers.add(subscriber);
    }

    public void add(FormattedCharSequence message) {
        subscribers.forEach(subscriber -> subscriber.invoke(message));
    }
}
