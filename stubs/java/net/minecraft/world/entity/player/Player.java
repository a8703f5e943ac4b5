// Stand-in for Minecraft's Player: inventory, abilities, permission level, messages kept to be read, interaction and attack.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final String name;
    public AbstractContainerMenu containerMenu;
    /** Stand-in: the permission level a server op list would give. */
    public int permissionLevel;
    public final List<Component> shownMessages = new ArrayList<>();

    protected Player(Level level, UUID uuid, String name) {
        super(EntityType.PLAYER, level);
        this.uuid = uuid;
        this.name = name;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1);
    }

    @Override
    public Component getName() {
        return Component.literal(name);
    }

    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public boolean isCreative() { return abilities.instabuild; }
    /**
     * Always false in this stub; the game's player reports the spectator game mode.
     */
    public boolean isSpectator() { return false; }
    public boolean hasPermissions(int level) { return permissionLevel >= level; }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.getSelected() : super.getItemBySlot(slot);
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) {
            inventory.items.set(inventory.selected, stack);
        } else {
            super.setItemSlot(slot, stack);
        }
    }

    public boolean addItem(ItemStack stack) {
        return inventory.add(stack);
    }

    public ItemEntity drop(ItemStack stack, boolean throwRandomly) {
        if (stack.isEmpty()) {
            return null;
        }
        // throwRandomly is ignored and the item gets no velocity or pickup delay, unlike the
        // game's drop.
        ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        level().addFreshEntity(item);
        return item;
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        shownMessages.add(message);
    }

    public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
        // Opens nothing and always returns empty, unlike the game's server player, which opens the
        // menu and returns its container id.
        return OptionalInt.empty();
    }

    public void openItemGui(ItemStack stack, InteractionHand hand) {
    }

    /** A right click on an entity: the entity answers first, then the held item. */
    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        InteractionResult result = entity.interact(this, hand);
        if (result.consumesAction()) {
            return result;
        }
        if (!stack.isEmpty() && entity instanceof LivingEntity living) {
            InteractionResult used = stack.interactLivingEntity(this, living, hand);
            // As the game does, a held stack used up by the item's interaction leaves the hand empty.
            if (used.consumesAction() && stack.isEmpty()) {
                setItemInHand(hand, ItemStack.EMPTY);
            }
            return used;
        }
        return InteractionResult.PASS;
    }

    /** A left click: base attack damage plus the held item's bonus, then the item's hurtEnemy. */
    public void attack(Entity target) {
        ItemStack held = getMainHandItem();
        ItemAttributeModifiers bonus = held.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
        // There is no attack cooldown scaling, no critical hit, no sweep and no knockback here,
        // unlike the game's attack.
        float damage = (float) (getAttributeValue(Attributes.ATTACK_DAMAGE) + bonus.attackDamage());
        if (target.hurt(damageSources().playerAttack(this), damage) && target instanceof LivingEntity living) {
            held.hurtEnemy(living, this);
        }
    }

    @Override
    public void addAdditionalSaveData(net.minecraft.nbt.CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        net.minecraft.world.ContainerHelper.saveAllItems(tag, inventory.items, registryAccess());
    }

    @Override
    public void readAdditionalSaveData(net.minecraft.nbt.CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        net.minecraft.world.ContainerHelper.loadAllItems(tag, inventory.items, registryAccess());
    }
}
