// Stand-in for Bukkit's ShapedRecipe: rows of keys, each key an ingredient, and the result.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe implements Recipe {
	private final ItemStack result;
	private String[] shape;
	private final Map<Character, Material> ingredients = new LinkedHashMap<>();

	public ShapedRecipe(ItemStack result) { this.result = result; }
	public ItemStack getResult() { return result; }
	public void shape(String... rows) { shape = rows; }
	/**
	 * Unlike Bukkit, takes keys not in the shape.
	 */
	public void setIngredient(char key, Material type) { ingredients.put(key, type); }
	public String toString() { return Arrays.toString(shape) + " " + ingredients + " -> " + result; }
}
