// Stand-in for Minecraft's camera: the entity's view from its eye, 4 blocks back when detached.
package net.minecraft.client;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private Entity entity;
    private boolean detached;
    private float eyeHeightOld, eyeHeight, yRot, xRot;
    private Vec3 position;

    public void setup(Entity entity, boolean detached, float partialTicks) {
        eyeHeightOld = eyeHeight = entity.getEyeHeight();
        this.entity = entity;
        this.detached = detached;
        alignWithEntity(partialTicks);
    }

    private void alignWithEntity(float partialTicks) {
        setRotation(entity.getViewYRot(partialTicks), entity.getViewXRot(partialTicks));
        setPosition(Mth.lerp(partialTicks, entity.xo, entity.getX()), Mth.lerp(partialTicks, entity.yo, entity.getY())
                + Mth.lerp(partialTicks, eyeHeightOld, eyeHeight), Mth.lerp(partialTicks, entity.zo, entity.getZ()));
        // The game shortens this pull-back where blocks are in the way; this stub's getMaxZoom
        // returns the distance unchanged, so the full value is always used.
        if (detached) move(-getMaxZoom(4), 0, 0);
    }

    protected void setRotation(float yRot, float xRot) { this.yRot = yRot; this.xRot = xRot; }
    protected void setPosition(double x, double y, double z) { position = new Vec3(x, y, z); }

    protected void move(float forward, float up, float right) {
        double y = yRot * Mth.DEG_TO_RAD, p = xRot * Mth.DEG_TO_RAD, along = Math.cos(p) * forward + Math.sin(p) * up;
        position = new Vec3(position.x() - Math.sin(y) * along - Math.cos(y) * right, position.y() - Math.sin(p) * forward
                + Math.cos(p) * up, position.z() + Math.cos(y) * along - Math.sin(y) * right);
    }

    private float getMaxZoom(float distance) { return distance; }
    public Vec3 getPosition() { return position; }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
}
