// Stand-in for Minecraft's styled text that feeds its code points to a sink.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

public interface FormattedCharSequence {
    boolean accept(FormattedCharSink sink);

    static FormattedCharSequence forward(String text, Style style) {
        return sink -> {
            int[] codePoints = text.codePoints().toArray();
            for (int i = 0; i < codePoints.length; i++) {
                if (!sink.accept(i, style, codePoints[i])) {
                    return false;
                }
            }
            return true;
        };
    }
}
