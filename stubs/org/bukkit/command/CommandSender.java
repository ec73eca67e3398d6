// Stand-in for the Bukkit API: who sends commands and is sent messages (printed, and kept); as it stands, the console.
package org.bukkit.command;

import com.google.common.collect.Lists;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class CommandSender {
    private final String name, prefix;
    private final List<String> messages = Lists.newArrayList();

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(prefix + message.replaceAll("\u00a7.", ""));
    }

    public boolean hasPermission(String permission) {
        return true;
    }
}
