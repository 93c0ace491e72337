// Stand-in for Minecraft's own player: each input tick applies the keys.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.LivingEntity;

public class LocalPlayer extends LivingEntity {
    protected final Minecraft minecraft;
    public final ClientInput input = new ClientInput();

    public LocalPlayer(Minecraft minecraft) { this.minecraft = minecraft; }
    public void applyInput() { xxa = input.getMoveVector().x; zza = input.getMoveVector().y; }
}
