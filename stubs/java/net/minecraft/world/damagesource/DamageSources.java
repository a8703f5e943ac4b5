// Stand-in for Minecraft's DamageSources: makes the damage sources the mod and the stand-in use.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource generic() { return new DamageSource("generic", null, null, false); }
    public DamageSource onFire() { return new DamageSource("onFire", null, null, true); }
    public DamageSource drown() { return new DamageSource("drown", null, null, false); }
    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource("mob", mob, mob, false); }
    public DamageSource playerAttack(Player player) { return new DamageSource("player", player, player, false); }
    public DamageSource thrown(Entity projectile, Entity owner) { return new DamageSource("thrown", projectile, owner, false); }
}
