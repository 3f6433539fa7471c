// Stand-in for Minecraft's registry holder: answers whether its value carries a tag.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

public interface Holder<T> {
    boolean is(TagKey<T> tag);
}
