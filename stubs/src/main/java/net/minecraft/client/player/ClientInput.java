// Stand-in for Minecraft's move keys: x left, y forward.
package net.minecraft.client.player;

import net.minecraft.world.phys.Vec2;

public class ClientInput {
    public Vec2 moveVector = new Vec2(0, 0);

    public Vec2 getMoveVector() { return moveVector; }
}
