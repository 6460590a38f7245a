/*
 * Plugin entry point for the Ender Bow. On enable it registers the Ender listener and adds a
 * crafting recipe for the named Infinity bow; on disable it removes recipes with that result. The
 * /enderman-bow command works for players only and needs endermanbow.command. Its get, give and
 * help subcommands each check a further permission of their own. The bow is built the same way in
 * the recipe, in get and give here, and in Ender's join handler. Ender's teleport check depends on
 * all of them using the same display name.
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
    
    /**
     * Built while main is constructed, before onEnable runs; passing this fills Ender.plugin.
     */
    public final Ender shoot = new Ender(this); 
    public Logger log = Logger.getLogger("Minecraft");
    /**
     * Filled by bowrecipe() during onEnable, and onDisable reads its result, so onDisable depends
     * on onEnable having run.
     */
    private ShapedRecipe bowrecipe;
    
    @Override
    public void onEnable(){
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(shoot, this);
        bowrecipe();
        log.info("§2§l[Enderman Bow] READY !");
    }
    
    @Override
    public void onDisable(){
        log.info("§6§l[Enderman Bow] BYE ...");
        // ItemStack.equals compares display name and enchantments as well as type. Only recipes
        // yielding the named Infinity bow are dropped, not ordinary bows, and each removal goes
        // through the iterator itself.
        for (Iterator<Recipe> recipes = Bukkit.getServer().recipeIterator(); recipes.hasNext();) if (recipes.next().getResult().equals(bowrecipe.getResult())) recipes.remove();
    }
    
    
            private void bowrecipe(){
                ItemStack bow = new ItemStack(Material.BOW, 1);
                ItemMeta meta = bow.getItemMeta();
                meta.setDisplayName("§5Ender Bow");
                bow.setItemMeta(meta);
                bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
                bowrecipe = new ShapedRecipe(bow);
                // Three rows in one column: ender pearl on top, arrow in the middle, plain bow at
                // the bottom, with spaces left empty.
                bowrecipe.shape(new String[] {" @ ", " i ", " x "});
                bowrecipe.setIngredient('@', Material.ENDER_PEARL);
                bowrecipe.setIngredient('x', Material.BOW);
                bowrecipe.setIngredient('i', Material.ARROW);
                Bukkit.getServer().addRecipe(bowrecipe);
            }
            
            
        @Override
        public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Null for console senders; it is only used inside the Player branch below.
        final Player player = sender instanceof Player ? (Player) sender : null;
        if( sender instanceof Player ) {
            // /enderman-bow
            if (label.equalsIgnoreCase("enderman-bow")) {
                if(player.hasPermission("endermanbow.command")){
                     // Each argument count is handled by a separate if rather than else-if, so the
                     // branches are tested one after another.
                     if(args.length == 0) {
                         player.sendMessage("Help : /enderman-bow help");
                     }
                     // /enderman-bow give *
                      if(args.length == 2 && args[0].equalsIgnoreCase("give")){
                         // The target must exist and be online. This is checked before the give
                         // permission, so a player lacking endermanbow.give still sees "Player not
                         // found" for a bad name.
                         if (Bukkit.getPlayer(args[1]) != null && Bukkit.getPlayer(args[1]).isOnline()){
                         if(player.hasPermission("endermanbow.give")){
                            ItemStack bow = new ItemStack(Material.BOW, 1);
                            ItemMeta meta = bow.getItemMeta();
                            meta.setDisplayName("§5Ender Bow");
                            bow.setItemMeta(meta);
                            bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
                            Player p = Bukkit.getPlayer(args[1]);
                            // Goes into the target's inventory; the sender gets no confirmation
                            // message.
                            p.getInventory().addItem(bow);
                            } else{
                                player.sendMessage("§cYou don't have permission to do this");
                            }
                        } else {
                            player.sendMessage("§cPlayer not found");
                        }
                     
                      }
                      // /enderman-bow get
                      if(args.length == 1){
                          if(args[0].equalsIgnoreCase("get")){
                              if(player.hasPermission("endermanbow.get")){
                              ItemStack bow = new ItemStack(Material.BOW, 1);
                              ItemMeta meta = bow.getItemMeta();
                              meta.setDisplayName("§5Ender Bow");
                              bow.setItemMeta(meta);
                              bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
                              player.getInventory().addItem(bow);
                              }
                              else {
                                  player.sendMessage("§cYou don't have permission to do this");
                              }
                          }
                           // /enderman-bow help
                          if(args[0].equalsIgnoreCase("help")){
                              if(player.hasPermission("endermanbow.help")){
                                  player.sendMessage("§5§LEnder Bow Help :");
                                  player.sendMessage("/enderman-bow : Main command | Permission : endermanbow.command");
                                  player.sendMessage("/enderman-bow help : Help Enderman Bow | Permission : endermanbow.help");
                                  player.sendMessage("/enderman-bow get : Get Ender Bow | Permission : endermanbow.get");
                                  player.sendMessage("§cPermission - (Join with Ender Bow) : enderbow.onjoin");
                                  player.sendMessage("Craft Ender Bow & Infos :§b https://plugins.example/bow/");
                              }
                              else {
                                  player.sendMessage("§cYou don't have permission to do this");
                              } 
                          }
                      }
                } else {
                    player.sendMessage("§cYou don't have permission to do this");
                }
            }
            
            
        } else {
        	sender.sendMessage("§4§l[Enderman Bow] NO CONSOLE !");
        }
        // Every path, including handled ones, returns false.
        return false;
    }
            
}
