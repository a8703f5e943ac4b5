/*
 * Network payload that carries one entity id, telling the receiver to open the pet naming screen
 * for that entity. TYPE identifies it on the channel, and STREAM_CODEC turns it into bytes and
 * back.
 */
package rallatec.mocreatures.network;

import rallatec.mocreatures.MoCreatures;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/** Opens the pet naming screen for the given entity. */
public record OpenPetNamePayload(int entityId) implements CustomPacketPayload {

    public static final Type<OpenPetNamePayload> TYPE = new Type<>(MoCreatures.id("open_pet_name"));

    /**
     * Only the entity id is sent, as a variable-length int, so small ids take fewer bytes.
     */
    public static final StreamCodec<ByteBuf, OpenPetNamePayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, OpenPetNamePayload::entityId,
            OpenPetNamePayload::new);

    @Override
    public Type<OpenPetNamePayload> type() {
        return TYPE;
    }
}
