/*
 * Network payload pairing an entity id with a new name for that pet. TYPE identifies it, and
 * STREAM_CODEC writes and reads both fields.
 */
package rallatec.mocreatures.network;

import rallatec.mocreatures.MoCreatures;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/** Sets the name of a pet. */
public record SetPetNamePayload(int entityId, String name) implements CustomPacketPayload {

    public static final Type<SetPetNamePayload> TYPE = new Type<>(MoCreatures.id("set_pet_name"));

    /**
     * Writes the id as a variable-length int and then the name as UTF-8, and reads them back in
     * the same order into the constructor. A new field must be added to both the codec and the
     * record.
     */
    public static final StreamCodec<ByteBuf, SetPetNamePayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, SetPetNamePayload::entityId,
            ByteBufCodecs.STRING_UTF8, SetPetNamePayload::name,
            SetPetNamePayload::new);

    @Override
    public Type<SetPetNamePayload> type() {
        return TYPE;
    }

}
