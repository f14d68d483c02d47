// Stand-in.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class RegistryFriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private int readerIndex;

    /**
     * Zero-terminated here; the game writes a length prefix instead.
     */
    public void writeUtf(String value) { bytes.writeBytes((value + "\0").getBytes(StandardCharsets.UTF_8)); }

    public String readUtf() {
        byte[] all = bytes.toByteArray();
        int end = readerIndex;
        while (all[end] != 0) end++;
        String value = new String(all, readerIndex, end - readerIndex, StandardCharsets.UTF_8);
        readerIndex = end + 1;
        return value;
    }
}
