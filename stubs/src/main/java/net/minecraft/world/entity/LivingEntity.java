// Stand-in for Minecraft's living entity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class LivingEntity extends Entity {
    public float yBodyRot, yHeadRot, xxa, zza, scale = 1.0F;
    public final Map<Attributes, Double> attributes = new EnumMap<>(Attributes.class);

    public double getAttributeValue(Attributes attribute) { return attributes.getOrDefault(attribute, attribute.defaultValue); }
    /**
     * A plain field; the game's comes from the scale attribute.
     */
    public float getScale() { return scale; }
}
