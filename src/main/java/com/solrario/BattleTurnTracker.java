package com.solrario;

import com.cobblemon.mod.common.client.CobblemonClient;
import com.cobblemon.mod.common.client.battle.ClientBattle;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

import net.minecraft.util.FormattedCharSequence;

/**
 * Tracks the current turn of the local player's active battle so the Quick Ball / Timer Ball
 * multipliers can be computed. The turn is read from battle messages matching "turn N".
 */
final class BattleTurnTracker {

    private static final Pattern TURN_PATTERN = Pattern.compile("turn\\s+(\\d+)", Pattern.CASE_INSENSITIVE);

    /**
     * Compared by reference. A new battle instance, or leaving a battle (null), resets the turn to
     * 1.
     */
    private static ClientBattle subscribedBattle;
    private static int currentTurn = 1;

    private BattleTurnTracker() {
    }

    /**
     * Reset on a change of battle instance. Safe to call every frame; no-ops until the battle changes.
     */
    static void update() {
        var battle = CobblemonClient.INSTANCE.getBattle();
        if (battle == subscribedBattle) {
            return;
        }
        subscribedBattle = battle;
        currentTurn = 1;
        if (battle != null) {
            battle.getMessages().subscribe(BattleTurnTracker::onMessage);
        }
    }

    /**
     * Current battle turn (1-based). 1 when not in a battle or before any turn message is seen.
     */
    static int getCurrentTurn() {
        return currentTurn;
    }

    private static Unit onMessage(FormattedCharSequence sequence) {
        StringBuilder text = new StringBuilder();
        // Flatten the styled sequence to plain code points so the pattern sees only the text, not
        // its formatting.
        sequence.accept((index, style, codePoint) -> {
            text.appendCodePoint(codePoint);
            return true;
        });
        Matcher matcher = TURN_PATTERN.matcher(text);
        // Only the first "turn N" in a message counts; e.g. "Turn 3" sets the turn to 3.
        if (matcher.find()) {
            try {
                // Digits beyond int range, e.g. "turn 99999999999", throw here.
                currentTurn = Integer.parseInt(matcher.group(1));
            } catch (NumberFormatException ignored) {
                // Malformed number; keep the existing turn value.
            }
        }
        // The Kotlin listener signature needs a Unit return.
        return Unit.INSTANCE;
    }
}
