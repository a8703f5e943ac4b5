/*
 * Contract for an entity a player can tame: a tamed flag, an owner UUID with a check against a
 * player, a pet id and a pet name. By default it can be tamed but cannot ride a player.
 */
package rallatec.mocreatures.entity;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;

public interface IMoCTameable
{
    boolean isTamed();

    void setTamed(boolean tamed);

    UUID getOwnerUUID();

    void setOwnerUUID(UUID ownerUUID);

    boolean isOwnedBy(Player player);

    int getMoCPetId();

    void setMoCPetId(int id);

    void setPetName(String name);

    default boolean canRidePlayer()
    {
        return false;
    }

    default boolean canBeTamed()
    {
        return true;
    }
}
