/*
 * Runs a Bukkit plugin around a bow named Ender Bow with Infinity. On enable it registers the
 * Ender listener, adds a crafting recipe for that bow, and starts a repeating task that keeps
 * permitted players supplied with the bow and an arrow. Commands hand out the bow on demand or
 * print help. On disable it removes the recipe whose result matches the stored bowrecipe, so
 * bowrecipe must have been built by onEnable first.
 */
package fr.lorvovia.enderbow;

import java.util.Iterator;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	
	public final Ender shoot = new Ender(this);
	public Logger log = Logger.getLogger("Minecraft");	
	/**
	 * Kept after onEnable so onDisable can find and remove the same recipe by its result.
	 */
	private ShapedRecipe bowrecipe;

	@Override
	public void onEnable() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(this.shoot, this);
 
		bowrecipe();
		log.info("§2§l[Enderman Bow] READY !");
 
                
                // every 10 ticks, hand out the bow and an arrow to allowed players
                Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {

                    public void run() {
                        for (Player player : Bukkit.getOnlinePlayers()) {
                        	// The bow check needs the enderbow.item permission alone, while the
                        	// arrow check below also accepts operators.
                        	if (player.hasPermission("enderbow.item") && !player.getInventory().contains(Material.BOW)) {

                    			ItemStack bow = new ItemStack(Material.BOW, 1);
                    			// set metadata of the item
                    			ItemMeta m = bow.getItemMeta();
                    			m.setDisplayName("§5Ender Bow");
                    	        bow.setItemMeta(m);
                    	        bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
                    	        player.getInventory().remove(Material.BOW);
                    	        player.getItemOnCursor().setAmount(0);
                    	        // Slot 8 is the last hotbar slot. If it is taken, addItem puts the
                    	        // bow in the first free slot instead.
                    	        if (player.getInventory().getItem(8) == null) player.getInventory().setItem(8, new ItemStack (bow));
                    	        else player.getInventory().addItem(bow);
                    		}
                        	if (player.hasPermission("enderbow.item") || player.isOp()) {
                        		// An Infinity bow still needs at least one arrow in the inventory
                        		// to fire, so one is added whenever none is left. Slot 35 is the
                        		// last slot of the main inventory.
                        		if (!player.getInventory().contains(Material.ARROW)) {
               						if (player.getInventory().getItem(35) == null) player.getInventory().setItem(35, new ItemStack(Material.ARROW));
               						else player.getInventory().addItem(new ItemStack(Material.ARROW));
                        		}
                        	}
                        }
                    }
                }, 0L, 10L);  
                
	}
	@Override
	public void onDisable() {
		log.info("§6§l[Enderman Bow] BYE ...");
		// Recipes are matched by result, so any recipe whose result equals the named, enchanted
		// bow is also removed.
		for (Iterator<Recipe> recipes = Bukkit.getServer().recipeIterator(); recipes.hasNext();) if (recipes.next().getResult().equals(bowrecipe.getResult())) recipes.remove();
	}
	 
	private void bowrecipe() {
		ItemStack bow = new ItemStack(Material.BOW, 1);
		// set metadata of the item
		ItemMeta m = bow.getItemMeta();
		m.setDisplayName("§5Ender Bow");
        bow.setItemMeta(m);
        bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
        
        // recipe of the item
        bowrecipe = new ShapedRecipe(bow);
        // A single middle column, with the ender pearl on top, the arrow in the centre and a plain
        // bow at the bottom.
        bowrecipe.shape(new String[] { " @ ", " i ", " x " }); 
        bowrecipe.setIngredient('@', Material.ENDER_PEARL);
        bowrecipe.setIngredient('x', Material.BOW);
        bowrecipe.setIngredient('i', Material.ARROW);
        Bukkit.getServer().addRecipe(bowrecipe);
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player)sender;

			if (label.equalsIgnoreCase("enderbow")){
				// This command checks endermanbow.command, which is a different node from the
				// enderbow.item node used by the repeating task.
				if (player.hasPermission("endermanbow.command") || player.isOp()) {
					ItemStack bow = new ItemStack(Material.BOW, 1);
					// set metadata of the item
					ItemMeta m = bow.getItemMeta();
					m.setDisplayName("§5Ender Bow");
			        bow.setItemMeta(m);
			        bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
			        // Whatever is in slot 8 is overwritten by the bow.
			        if (player.getInventory().getItem(8) != null) {
			        	player.getInventory().getItem(8).setAmount(0);
			        }
			        player.getInventory().setItem(8, new ItemStack (bow));
				}
			}
			
			if (label.equalsIgnoreCase("endermanbow-help")){
				if (player.hasPermission("endermanbow.help") || player.isOp()) {
				  player.sendMessage("§5§LEnder Bow Help :");
				  player.sendMessage("/enderbow : Ender Bow | Permission : endermanbow.command");
				  player.sendMessage("/endermanbow-help : Help Plugin | Permission : endermanbow.help");
				  player.sendMessage("§cEnderman Bow Permission : enderbow.item");
				  player.sendMessage("Craft Ender Bow & Infos : §bhttp://plugins.example/ender-bow/");
				}
		}
		} else {
			sender.sendMessage("§4§l[Enderman Bow] NO CONSOLE !");
		}
		// Returning false makes Bukkit also show the command's usage message, even after a command
		// was handled.
		return false;
	}
}
