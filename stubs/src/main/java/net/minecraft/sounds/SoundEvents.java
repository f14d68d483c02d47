// Stand-in.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent VILLAGER_WORK_FARMER = new SoundEvent();
}
