package net.dorlelio.eliteenchantskits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import lombok.SneakyThrows;

import net.dorlelio.eliteenchantskits.gkits.database.CooldownManager;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EliteEnchantsKitsTest {
    @TempDir Path folder;
    Server server;

    @BeforeEach
    @SneakyThrows
    void start() {
        Files.writeString(Files.createDirectories(folder.resolve("EliteEnchantsKits/gkits")).resolve("t.yml"), String.join("\n",
                "name: '&aTest'", "permission: gkits.t", "cooldown: 60", "slot: 4",
                "display: {name: '{NAME} {LEVEL}/{MAX-LEVEL}', lore: ['&7Kit', '{STATUS}']}",
                "display-item: {material: NETHER_STAR, name: '{NAME} Gem'}",
                "levels:",
                "  0: {items: {0: {material: DIAMOND_HELMET, chance: 100}}, commands: {0: {command: 'gkit give {PLAYER} t'}}}",
                "  1: {items: {0: {material: DIAMOND_SWORD, chance: 100, vanilla-enchants: ['DAMAGE_ALL:2'],",
                "    custom-enchants: ['Lifesteal:2', 'Haste:1-2', 'Lifesteal:4', 'Nope:1']}, 1: {material: DIAMOND_AXE, chance: 0}}}"));
        Files.writeString(Files.createDirectories(folder.resolve("EliteEnchantments")).resolve("config.yml"), "enchants: {Lifesteal: 3, Haste: 2}");
        restart();
    }

    void restart() {
        EliteEnchantsKits.getGkits().clear();
        EliteEnchantsKits.getGkitfiles().clear();
        EliteEnchantsKits.getCooldowns().clear();
        server = new Server(folder.toFile());
        server.start();
        run("join bob gkits.t", "join eve", "join op op");
    }

    Player run(String... lines) {
        for (String line : lines) server.handle(line);
        return server.getPlayers().get(lines[lines.length - 1].split(" ")[0]);
    }

    static String last(CommandSender sender) {
        return sender.getMessages().get(sender.getMessages().size() - 1);
    }

    static ItemStack slot(Player player, int slot) {
        return player.getInventory().getItem(slot);
    }

    @Test
    @SneakyThrows
    void enableWritesItsFilesAndLoadsTheDefaultGkitsAndDisableKeepsCooldowns() {
        Player bob = run("bob /gkits", "bob click 4");
        server.stop();
        Files.delete(folder.resolve("EliteEnchantsKits/gkits/t.yml"));
        Files.delete(folder.resolve("EliteEnchantsKits/gkits"));
        restart();
        assertEquals(27, EliteEnchantsKits.getGkits().size());
        assertTrue(Files.exists(folder.resolve("EliteEnchantsKits/config.yml")));
        assertTrue(Files.readString(folder.resolve("EliteEnchantsKits/lang.yml")).contains("inventory-full:"));
        assertTrue(CooldownManager.isInCooldown(bob.getUniqueId(), "t"));
    }

    @Test
    void menuShowsEachGkitByStatus() {
        ItemStack eve = run("eve /gkit").getOpenInventory().getItem(4);
        assertEquals("RED_STAINED_GLASS_PANE", eve.getType().name());
        assertEquals("[§7Kit, §cLocked]", eve.getItemMeta().getLore().toString());
        ItemStack bob = run("bob /gkit").getOpenInventory().getItem(4);
        assertEquals("§aTest 0/I", bob.getItemMeta().getDisplayName());
        assertEquals("DIAMOND", bob.getType().name());
        assertTrue(bob.getItemMeta().getLore().contains("§aUnlocked"));
        bob = run("bob click 4", "bob /gkit").getOpenInventory().getItem(4);
        assertEquals("YELLOW_STAINED_GLASS_PANE", bob.getType().name());
        assertTrue(bob.getItemMeta().getLore().get(1).matches("§eRedeem again in 0h [01]m \\d+s"));
    }

    @Test
    void leftClickRedeemsByStatus() {
        Player bob = run("bob /gkit", "bob click 4");
        assertEquals("DIAMOND_HELMET", slot(bob, 0).getType().name());
        assertEquals("NETHER_STAR", slot(bob, 1).getType().name());
        assertTrue(last(bob).contains("redeemed"));
        assertNull(bob.getOpenInventory());
        run("bob /gkit", "bob click 4");
        assertTrue(last(bob).matches("§cYou can redeem this gkit again in 0h [01]m \\d+s."));
        assertNull(slot(bob, 2));
        assertTrue(last(run("eve /gkit", "eve click 4")).contains("not unlocked"));
        Player op = run("op /gkit", "op click 4", "op /gkit", "op click 4");
        assertEquals(4, op.getInventory().firstEmpty());
    }

    @Test
    void rightClickPreviewsTheTopLevel() {
        Player bob = run("bob /gkit", "bob click 4 right");
        assertEquals("Previewing t Kit", bob.getOpenInventory().getTitle());
        assertEquals("DIAMOND_SWORD", bob.getOpenInventory().getItem(0).getType().name());
    }

    @Test
    void helpAndUnknownSubcommandsSendTheHelp() {
        Player bob = run("bob /gkit help");
        assertTrue(bob.getMessages().contains("§e/gkit §6give §7<player> <gkit>"));
        assertEquals(bob.getMessages().size() * 2, run("bob /gkit nope").getMessages().size());
    }

    @Test
    void giveHandsTheGemToThePlayer() {
        run("console /gkit give bob t", "console /gkit give bob nope");
        Player bob = run("bob /gkit give bob t");
        assertEquals("§aTest Gem", slot(bob, 0).getItemMeta().getDisplayName());
        assertNull(slot(bob, 1));
        assertTrue(last(bob).contains("permission"));
        assertTrue(last(server.getConsole()).contains("does not exist"));
        for (int i = 0; i < 36; i++) run("console /gkit give bob t");
        assertTrue(last(bob).contains("inventory is full"));
    }

    @Test
    void giveItemsFollowsTheItemRules() {
        Player bob = run("console /gkit giveitems bob t", "bob /gkit giveitems bob t");
        assertTrue(last(bob).contains("permission"));
        ItemStack sword = slot(bob, 0);
        assertEquals("{DAMAGE_ALL=2}", sword.getItemMeta().getEnchants().toString());
        assertEquals("§7Lifesteal II", sword.getItemMeta().getLore().get(0));
        assertTrue(sword.getItemMeta().getLore().get(1).matches("§7Haste I{1,2}"));
        assertEquals(2, sword.getItemMeta().getLore().size());
        assertNull(slot(bob, 1));
        assertTrue(server.getConsole().getMessages().contains("§cFailed to load Nope enchant on t kit"));
        run("console /gkit giveitems bob t 0 true");
        assertEquals("DIAMOND_HELMET", bob.getLocation().getWorld().getDropped().get(0).getType().name());
        assertTrue(last(server.getConsole()).contains("Dropped"));
    }

    @Test
    void aGemRaisesTheLevelUpToTheMax() {
        Player bob = run("console /gkit give bob t", "bob use 0");
        assertNull(slot(bob, 0));
        assertTrue(last(bob).contains("now level 1"));
        assertEquals("§aTest I/I", run("bob /gkit").getOpenInventory().getItem(4).getItemMeta().getDisplayName());
        run("console /gkit give bob t", "bob use 0");
        assertTrue(last(bob).contains("max level"));
        assertEquals(1, slot(bob, 0).getAmount());
    }
}
