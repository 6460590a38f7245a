/*
 * Gives a bow named "§5Ender Bow" with Infinity to joining players who hold enderbow.onjoin. It
 * also teleports a player to where their arrow lands, but only while they hold a bow with that
 * exact name. The constructor stores the main instance in a static field, and main calls it when
 * it builds its listener field.
 */
package fr.lorvovia.enderbow;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Ender implements Listener{
/**
 * Set by the constructor; each new Ender overwrites it, so it holds the last main instance passed
 * in.
 */
public static main plugin;
    
    public Ender(main instance) {
        plugin = instance;
    }
    
            // On Join
        @EventHandler
        public void onPlayerjoin(PlayerJoinEvent event){
            Player player = event.getPlayer();
            if(player.hasPermission("enderbow.onjoin")){
            ItemStack bow = new ItemStack(Material.BOW, 1);
            ItemMeta meta = bow.getItemMeta();
            meta.setDisplayName("§5Ender Bow");
            bow.setItemMeta(meta);
            // Infinity at level 1 is the same enchantment main adds to its recipe result and its
            // command bows, so every bow the plugin makes is built the same way.
            bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
            player.getInventory().addItem(bow);
            }
        }
        
        // On Hit Arrow
        @EventHandler
        public void onProjectileHit(ProjectileHitEvent event){
            Projectile entity = event.getEntity();
            // Arrows shot by non-players and all other projectiles fall into empty branches and
            // are ignored.
            if(!(entity instanceof Arrow)){
            } else if(!(entity.getShooter() instanceof Player)) {
            }
            else{
                Arrow arrow = (Arrow)entity;
                Player player = (Player)arrow.getShooter();
                // The held item is read when the arrow lands, not when it is fired. Switching away
                // from the bow mid-flight cancels the teleport, and an empty hand stops here
                // before getItemMeta is reached.
                if(player.getItemInHand().getType() == Material.AIR){
                } else if(player.getItemInHand().getType() == Material.BOW && player.getItemInHand().getItemMeta().getDisplayName() != null && player.getItemInHand().getItemMeta().getDisplayName().equals("§5Ender Bow")){
                player.teleport(arrow.getLocation());
                arrow.remove();
                // The location is read after the teleport, so the effect plays at the arrow's
                // landing spot.
                player.playEffect(player.getLocation(), Effect.ENDER_SIGNAL,3);
                }
            }
        }
}
