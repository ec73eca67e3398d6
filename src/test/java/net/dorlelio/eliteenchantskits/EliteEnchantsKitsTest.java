/*
 * Runs the plugin end to end on a Server rooted in a temporary folder. Start writes gkit t, with
 * levels 0 and 1, and an enchant config giving Lifesteal a max of 3 and Haste 2. Restart then
 * boots the server and joins bob, eve and op. Each test feeds text lines through run and checks
 * messages, inventory slots, the open menu or the console.
 */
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
        // Level 1's custom enchants mix a valid entry, a range, one over Lifesteal's max and a
        // name the enchant config lacks.
        Files.writeString(Files.createDirectories(folder.resolve("EliteEnchantsKits/gkits")).resolve("t.yml"), String.join("\n",
                "name: '&aTest'", "permission: gkits.t", "cooldown: 60", "slot: 4",
                "display: {name: '{NAME} {LEVEL}/{MAX-LEVEL}', lore: ['&7Kit', '{STATUS}']}",
                "display-item: {material: NETHER_STAR, name: '{NAME} Gem'}", "levels:",
                "  0: {items: {0: {material: DIAMOND_HELMET, chance: 100}}, commands: {0: {command: 'gkit give {PLAYER} t'}}}",
                "  1: {items: {0: {material: DIAMOND_SWORD, chance: 100, vanilla-enchants: ['DAMAGE_ALL:2'],",
                "    custom-enchants: ['Lifesteal:2', 'Haste:1-2', 'Lifesteal:4', 'Nope:1']}, 1: {material: DIAMOND_AXE, chance: 0}}}"));
        Files.writeString(Files.createDirectories(folder.resolve("EliteEnchantments")).resolve("config.yml"), "enchants: {Lifesteal: 3, Haste: 2}");
        restart();
    }

    void restart() {
        // These maps are static and outlive a Server, so they are emptied here; otherwise an
        // earlier start's gkits and cooldowns would carry over.
        EliteEnchantsKits.getGkits().clear();
        EliteEnchantsKits.getGkitfiles().clear();
        EliteEnchantsKits.getCooldowns().clear();
        server = new Server(folder.toFile());
        server.start();
        run("join bob gkits.t", "join eve", "join op op");
    }

    Player run(String... lines) {
        for (String line : lines) server.handle(line);
        // The player is named by the first word of the last line, so run("bob /gkit", "bob click
        // 4") returns bob after both lines have run.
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
    void enableExtractsTheDefaultGkitsAndDisableKeepsCooldowns() {
        Player bob = run("bob /gkits", "bob click 4");
        server.stop();
        Files.delete(folder.resolve("EliteEnchantsKits/gkits/t.yml"));
        // With the gkits folder gone, the next start has to write the default gkits out again.
        Files.delete(folder.resolve("EliteEnchantsKits/gkits"));
        restart();
        assertEquals(27, EliteEnchantsKits.getGkits().size());
        assertTrue(Files.readString(folder.resolve("EliteEnchantsKits/lang.yml")).contains("inventory-full:"));
        // Restart empties the cooldown map first, so this checks that bob's cooldown survived stop
        // and was read back on start.
        assertTrue(CooldownManager.isInCooldown(bob.getUniqueId(), "t"));
        Files.writeString(folder.resolve("EliteEnchantsKits/gkits/x.yml"), "name: x");
        restart();
        assertTrue(last(server.getConsole()).startsWith("§cFailed to load the gkits"));
        assertTrue(server.getTasks().isEmpty());
    }

    @Test
    void menuShowsEachGkitByStatus() {
        ItemStack eve = run("eve /gkit").getOpenInventory().getItem(4);
        assertEquals("RED_STAINED_GLASS_PANE [§7Kit, §cLocked]", eve.getType() + " " + eve.getItemMeta().getLore());
        ItemStack bob = run("bob /gkit").getOpenInventory().getItem(4);
        // {LEVEL} stays the digit 0, while {MAX-LEVEL}, the top level key 1, shows as I.
        assertEquals("DIAMOND §aTest 0/I §aUnlocked", bob.getType() + " " + bob.getItemMeta().getDisplayName() + " " + bob.getItemMeta().getLore().get(1));
        bob = run("bob click 4", "bob /gkit").getOpenInventory().getItem(4);
        // The 60-second cooldown reads 0h 0m 59s or 0h 1m 0s depending on timing, hence [01] for
        // the minutes.
        assertTrue((bob.getType() + bob.getItemMeta().getLore().get(1)).matches("YELLOW_STAINED_GLASS_PANE§eRedeem again in 0h [01]m \\d+s"));
        EliteEnchantsKits.getGkits().get("t").getDisplayLore().remove("{STATUS}");
        assertEquals("[§7Kit, §cLocked]", run("eve /gkit").getOpenInventory().getItem(4).getItemMeta().getLore().toString());
    }

    @Test
    void leftClickRedeemsByStatus() {
        Player bob = run("bob /gkit", "bob click 4");
        assertEquals("DIAMOND_HELMET NETHER_STAR", slot(bob, 0).getType() + " " + slot(bob, 1).getType());
        assertTrue(last(bob).contains("redeemed"));
        run("bob /gkit", "bob click 4");
        assertTrue(last(bob).matches("§cYou can redeem this gkit again in 0h [01]m \\d+s."));
        // A redeem refused by the cooldown gives nothing, so slot 2 stays empty.
        assertNull(slot(bob, 2));
        assertTrue(last(run("eve /gkit", "eve click 4")).contains("not unlocked"));
        // op redeems twice despite the cooldown: 2 × (helmet + gem) fill slots 0 to 3, so slot 4
        // is the first empty one.
        assertEquals(4, run("op /gkit", "op click 4", "op /gkit", "op click 4").getInventory().firstEmpty());
    }

    @Test
    void rightClickPreviewsTheTopLevel() {
        Player bob = run("bob /gkit", "bob click 4 right");
        // bob is still at level 0, yet the preview shows the first item of level 1.
        assertEquals("Previewing t Kit DIAMOND_SWORD", bob.getOpenInventory().getTitle() + " " + bob.getOpenInventory().getItem(0).getType());
    }

    @Test
    void helpAndUnknownSubcommandsSendTheHelp() {
        Player bob = run("bob /gkit help");
        assertTrue(bob.getMessages().contains("§e/gkit §6give §7<player> <gkit>"));
        // The left operand is read before the second run, so n lines from /gkit help must become
        // 2n after /gkit nope.
        assertEquals(bob.getMessages().size() * 2, run("bob /gkit nope").getMessages().size());
    }

    @Test
    void giveHandsTheGemToThePlayer() {
        Player bob = run("console /gkit give bob t", "console /gkit give bob nope", "bob /gkit give bob t");
        assertEquals("§aTest Gem", slot(bob, 0).getItemMeta().getDisplayName());
        assertNull(slot(bob, 1));
        assertTrue(last(bob).contains("permission"));
        assertTrue(last(server.getConsole()).contains("does not exist"));
        // One gem already fills a slot of the 36, so the last of these 36 gives finds the
        // inventory full.
        for (int i = 0; i < 36; i++) run("console /gkit give bob t");
        assertTrue(last(bob).contains("inventory is full"));
    }

    @Test
    void giveItemsFollowsTheItemRules() {
        Player bob = run("console /gkit giveitems bob t", "bob /gkit giveitems bob t");
        assertTrue(last(bob).contains("permission"));
        assertEquals("{DAMAGE_ALL=2}", slot(bob, 0).getItemMeta().getEnchants().toString());
        assertTrue(slot(bob, 0).getItemMeta().getLore().toString().matches("\\[§7Lifesteal II, §7Haste I{1,2}]"));
        assertNull(slot(bob, 1));
        assertTrue(server.getConsole().getMessages().contains("§cFailed to load Nope enchant on t kit"));
        run("console /gkit giveitems bob t 1 true");
        // The extra arguments 1 and true send the level 1 sword to the world's dropped list
        // instead of the inventory.
        assertEquals("DIAMOND_SWORD", bob.getLocation().getWorld().getDropped().get(0).getType().name());
    }

    @Test
    void aGemRaisesTheLevelUpToTheMax() {
        Player bob = run("console /gkit give bob t", "bob use 0");
        assertNull(slot(bob, 0));
        assertTrue(last(bob).contains("now level 1"));
        assertEquals("§aTest I/I", run("bob /gkit").getOpenInventory().getItem(4).getItemMeta().getDisplayName());
        run("console /gkit give bob t", "bob use 0");
        assertTrue(last(bob).contains("max level"));
        // At max level the gem is not used up.
        assertEquals(1, slot(bob, 0).getAmount());
    }
}
