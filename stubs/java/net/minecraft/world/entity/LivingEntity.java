// Stand-in for Minecraft's LivingEntity: health, attributes, effects, equipment, hurt -> die -> drops, and plain travel.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.defineId(LivingEntity.class, EntityDataSerializers.FLOAT);

    private final AttributeSupplier attributeSupplier;
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    protected boolean dead;
    public float xxa, yya, zza;
    public float yBodyRot, yBodyRotO, yHeadRot, yHeadRotO;
    public int hurtTime;
    public final WalkAnimationState walkAnimation = new WalkAnimationState();
    private float speed;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributeSupplier = DefaultAttributes.getSupplier(type);
        this.setHealth(this.getMaxHealth());
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.ARMOR).add(Attributes.KNOCKBACK_RESISTANCE);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_HEALTH_ID, 1.0F);
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.computeIfAbsent(attribute.value(), a -> attributeSupplier.createInstance(attribute));
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return getAttribute(attribute).getValue();
    }

    public float getHealth() {
        return entityData.get(DATA_HEALTH_ID);
    }

    public void setHealth(float health) {
        entityData.set(DATA_HEALTH_ID, Math.max(0.0F, Math.min(health, getMaxHealth())));
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public void heal(float amount) {
        if (getHealth() > 0.0F) {
            setHealth(getHealth() + amount);
        }
    }

    public boolean isDeadOrDying() {
        return getHealth() <= 0.0F;
    }

    @Override
    public boolean isAlive() {
        return !isRemoved() && getHealth() > 0.0F;
    }

    public boolean isBaby() {
        return false;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    public boolean isPushable() {
        return isAlive();
    }

    public boolean canAttack(LivingEntity target) {
        return !(target instanceof Player player && (player.isCreative() || player.isSpectator()));
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Damage lands in full here, while Minecraft's hurt also applies invulnerability ticks
        // after a hit and reduces damage by armor and resistance.
        if (level().isClientSide() || isRemoved() || dead || getHealth() <= 0.0F || (source.isFire() && fireImmune())) {
            return false;
        }
        if (source.getEntity() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            lastHurtByMobTimestamp = tickCount;
        }
        hurtTime = 10;
        setHealth(getHealth() - amount);
        if (isDeadOrDying()) {
            playSound(getDeathSound(), 1.0F, 1.0F);
            die(source);
        } else {
            playSound(getHurtSound(source), 1.0F, 1.0F);
        }
        return true;
    }

    public LivingEntity getLastHurtByMob() {
        return lastHurtByMob;
    }

    public int getLastHurtByMobTimestamp() {
        return lastHurtByMobTimestamp;
    }

    public void die(DamageSource source) {
        if (isRemoved() || dead) {
            return;
        }
        dead = true;
        if (level() instanceof ServerLevel serverLevel) {
            if (source.getEntity() instanceof LivingEntity killer) {
                killer.killedEntity(serverLevel, this);
            }
            // recentlyHit is true only when the source's entity is a Player, whereas Minecraft
            // bases it on how recently a player hit this entity.
            dropCustomDeathLoot(serverLevel, source, source.getEntity() instanceof Player);
            dropEquipment();
        }
        level().broadcastEntityEvent(this, (byte) 3);
        // The entity is removed at once here, while Minecraft keeps it in the level for a 20-tick
        // death animation before removing it.
        remove(RemovalReason.KILLED);
    }

    public boolean killedEntity(ServerLevel level, LivingEntity victim) {
        return true;
    }

    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
    }

    protected void dropEquipment() {
    }

    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.GENERIC_HURT;
    }

    protected SoundEvent getDeathSound() {
        return SoundEvents.GENERIC_DEATH;
    }

    public boolean addEffect(MobEffectInstance effect) {
        // Minecraft merges a new instance into an existing one of the same effect and can refuse
        // it; this stub replaces it and always returns true.
        activeEffects.put(effect.getEffect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return activeEffects.get(effect);
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemInHand(InteractionHand.MAIN_HAND);
    }

    @Override
    public void tick() {
        super.tick();
        yBodyRotO = yBodyRot;
        yHeadRotO = yHeadRot;
        if (hurtTime > 0) {
            hurtTime--;
        }
        activeEffects.values().removeIf(effect -> !effect.tick());
        if (!isRemoved()) {
            aiStep();
        }
    }

    /** A rider that is a player steers through tickRidden; everything else travels on its own input. */
    public void aiStep() {
        if (!level().isClientSide()) {
            serverAiStep();
        }
        Vec3 input = new Vec3(xxa, yya, zza);
        if (getControllingPassenger() instanceof Player rider && isAlive()) {
            Vec3 ridden = getRiddenInput(rider, input);
            tickRidden(rider, ridden);
            setSpeed(getRiddenSpeed(rider));
            travel(ridden);
        } else {
            travel(input);
        }
    }

    protected void serverAiStep() {
    }

    protected Vec3 getRiddenInput(Player controller, Vec3 input) {
        return input;
    }

    protected float getRiddenSpeed(Player controller) {
        return getSpeed();
    }

    protected void tickRidden(Player controller, Vec3 input) {
    }

    /** Input x strafes and z goes forward along the yaw at the current speed; gravity pulls off the ground. */
    public void travel(Vec3 input) {
        double yaw = Math.toRadians(getYRot());
        double sx = input.x * getSpeed(), sz = input.z * getSpeed();
        Vec3 motion = getDeltaMovement().add(sx * Math.cos(yaw) - sz * Math.sin(yaw), 0, sz * Math.cos(yaw) + sx * Math.sin(yaw));
        if (!isNoGravity() && !isInWater()) {
            motion = motion.add(0, -0.08, 0);
        }
        setDeltaMovement(motion);
        move(MoverType.SELF, getDeltaMovement());
        Vec3 after = getDeltaMovement();
        // Fixed damping of 0.5 sideways and 0.98 vertically stands in for Minecraft's block
        // friction, and water only cancels gravity here.
        setDeltaMovement(after.x * 0.5, after.y * 0.98, after.z * 0.5);
        calculateEntityAnimation(false);
    }

    protected void calculateEntityAnimation(boolean flying) {
        Vec3 motion = getDeltaMovement();
        walkAnimation.update((float) Math.min(motion.horizontalDistance() * 4.0, 1.0), 0.4F);
    }

    public void setYBodyRot(float rot) {
        this.yBodyRot = rot;
    }

    public void setYHeadRot(float rot) {
        this.yHeadRot = rot;
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        // The base values go with the entity, so a max health changed in play is there before Health is read.
        CompoundTag saved = new CompoundTag();
        attributes.forEach((attribute, instance) -> {
            if (instance != null) {
                // The value saved is getValue(), modifiers included, and reading sets it as the
                // base, whereas Minecraft saves each base value and its modifiers separately.
                saved.putDouble(attribute.toString(), instance.getValue());
            }
        });
        tag.put("attributes", saved);
        tag.putFloat("Health", getHealth());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        CompoundTag saved = tag.getCompound("attributes");
        for (String name : saved.getAllKeys()) {
            Holder<Attribute> attribute = Attributes.byName(name);
            AttributeInstance instance = attribute == null ? null : getAttribute(attribute);
            if (instance != null) {
                instance.setBaseValue(saved.getDouble(name));
            }
        }
        if (tag.contains("Health")) {
            setHealth(tag.getFloat("Health"));
        }
    }
}
