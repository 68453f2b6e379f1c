/*
 * Holds fixed lookup tables for a 5x5 board whose cells are numbered 0 to 24 row by row, so a
 * cell's index is row times 5 plus column. The tables are built once in the static initializer and
 * read through getters that hand out the stored arrays. neighborsOf computes a cell's surrounding
 * indices instead of storing them. The match-list tasks walk these tables to group cells.
 */
package com.prilelio.games.puzzles.shapejoin;

public final class ShapeTables {
   /**
    * Twelve full lines: the five rows, the five columns, then the diagonals 0 to 24 and 4 to 20.
    */
   private static int[][] allFiveLines;
   /**
    * One entry per cell: [0] lists the other four cells of its row and [1] the other four of its
    * column; for example, entry 7 is {6, 5, 8, 9} and {2, 12, 17, 22}.
    */
   private static int[][][] pairTable;
   /**
    * Straight runs of three or four cells across rows, columns and both diagonal directions, such
    * as {0, 1, 2, 3} and {2, 6, 10}.
    */
   private static int[][] shapeGroups;
   /**
    * The ten rows and columns only, the same as the first ten entries of allFiveLines.
    */
   private static int[][] straightLines;
   /**
    * Every 2x2 block, one per top-left cell in the first four rows and columns, giving 16 entries.
    */
   private static int[][] squares2x2;
   /**
    * One entry per cell listing every other cell that shares a diagonal with it; entry 2 is {6,
    * 10, 8, 14}, and the centre entry 12 holds eight cells.
    */
   private static int[][] cornerRings;
   /**
    * The four orthogonal neighbours (above, left, right and below) of each of the nine interior
    * cells; {7, 11, 13, 17} surrounds cell 12.
    */
   private static int[][] cornerSquares;

   // Indices of the cells around the given cell on the 5x5 board
   public static int[] neighborsOf(int index) {
      // Corners get 3 neighbours, other edge cells 5 and interior cells 8, listed in order around
      // the cell. An index outside 0 to 24 falls through to the interior branch and yields indices
      // off the board, so callers must pass 0 to 24.
      int[] neighbors;
      if (index == 0) {
         neighbors = new int[]{1, 6, 5};
      } else if (index == 4) {
         neighbors = new int[]{3, 8, 9};
      } else if (index == 20) {
         neighbors = new int[]{15, 16, 21};
      } else if (index == 24) {
         neighbors = new int[]{19, 18, 23};
      } else if (index == 1 || index == 2 || index == 3) {
         neighbors = new int[5];
         neighbors[0] = index - 1;
         neighbors[1] = neighbors[0] + 5;
         neighbors[2] = index + 5;
         neighbors[3] = neighbors[2] + 1;
         neighbors[4] = index + 1;
      } else if (index != 5 && index != 10 && index != 15) {
         if (index != 21 && index != 22 && index != 23) {
            // Right edge: for 14 this gives 9, 8, 13, 18, 19.
            if (index == 9 || index == 19 || index == 14) {
               neighbors = new int[5];
               neighbors[0] = index - 5;
               neighbors[1] = neighbors[0] - 1;
               neighbors[2] = index - 1;
               neighbors[3] = neighbors[2] + 5;
               neighbors[4] = index + 5;
            } else {
               // Interior: starts at the left cell and goes down, right and up around it; for 12
               // this gives 11, 16, 17, 18, 13, 8, 7, 6.
               neighbors = new int[8];
               neighbors[0] = index - 1;
               neighbors[1] = neighbors[0] + 5;
               neighbors[2] = index + 5;
               neighbors[3] = neighbors[2] + 1;
               neighbors[4] = index + 1;
               neighbors[5] = neighbors[4] - 5;
               neighbors[6] = index - 5;
               neighbors[7] = neighbors[6] - 1;
            }
         } else {
            // Bottom edge: for 22 this gives 21, 16, 17, 18, 23.
            neighbors = new int[5];
            neighbors[0] = index - 1;
            neighbors[1] = neighbors[0] - 5;
            neighbors[2] = index - 5;
            neighbors[3] = neighbors[2] + 1;
            neighbors[4] = index + 1;
         }
      } else {
         // Left edge: for 10 this gives 5, 6, 11, 16, 15.
         neighbors = new int[5];
         neighbors[0] = index - 5;
         neighbors[1] = neighbors[0] + 1;
         neighbors[2] = index + 1;
         neighbors[3] = neighbors[2] + 5;
         neighbors[4] = index + 5;
      }

      return neighbors;
   }

   /**
    * Returns the stored array itself, so a change made by any caller is seen by every later
    * caller; the same holds for the other getters.
    */
   public static int[][][] getPairTable() {
      return pairTable;
   }

   public static int[][] getShapeGroups() {
      return shapeGroups;
   }

   public static int[][] getAllFiveLines() {
      return allFiveLines;
   }

   public static int[][] getStraightLines() {
      return straightLines;
   }

   public static int[][] getSquares2x2() {
      return squares2x2;
   }

   public static int[][] getCornerRings() {
      return cornerRings;
   }

   public static int[][] getCornerSquares() {
      return cornerSquares;
   }

   static {
      // Runs once when the class is initialized, before any getter can return, so the table fields
      // are set whenever they are read.
      allFiveLines = new int[][]{{0, 1, 2, 3, 4}, {5, 6, 7, 8, 9}, {10, 11, 12, 13, 14}, {15, 16, 17, 18, 19}, {20, 21, 22, 23, 24}, {0, 5, 10, 15, 20}, {1, 6, 11, 16, 21}, {2, 7, 12, 17, 22}, {3, 8, 13, 18, 23}, {4, 9, 14, 19, 24}, {0, 6, 12, 18, 24}, {4, 8, 12, 16, 20}};
      squares2x2 = new int[][]{{0, 1, 5, 6}, {1, 2, 6, 7}, {2, 3, 7, 8}, {3, 4, 8, 9}, {5, 6, 10, 11}, {6, 7, 11, 12}, {7, 8, 12, 13}, {8, 9, 13, 14}, {10, 11, 15, 16}, {11, 12, 16, 17}, {12, 13, 17, 18}, {13, 14, 18, 19}, {15, 16, 20, 21}, {16, 17, 21, 22}, {17, 18, 22, 23}, {18, 19, 23, 24}};
      shapeGroups = new int[][]{{0, 1, 2, 3}, {0, 1, 2}, {0, 5, 10, 15}, {0, 5, 10}, {0, 6, 12, 18}, {0, 6, 12}, {1, 2, 3, 4}, {1, 2, 3}, {1, 6, 11, 16}, {1, 6, 11}, {1, 7, 13, 19}, {1, 7, 13}, {2, 3, 4}, {2, 6, 10}, {2, 8, 14}, {2, 7, 12, 17}, {2, 7, 12}, {3, 7, 11, 15}, {3, 7, 11}, {3, 8, 13, 18}, {3, 8, 13}, {4, 8, 12, 16}, {4, 8, 12}, {4, 9, 14, 19}, {4, 9, 14}, {5, 6, 7, 8}, {5, 6, 7}, {5, 10, 15, 20}, {5, 10, 15}, {5, 11, 17, 23}, {5, 11, 17}, {6, 7, 8, 9}, {6, 7, 8}, {6, 11, 16, 21}, {6, 11, 16}, {6, 12, 18, 24}, {6, 12, 18}, {7, 8, 9}, {7, 11, 15}, {7, 12, 17, 22}, {7, 12, 17}, {7, 13, 19}, {8, 12, 16, 20}, {8, 12, 16}, {8, 13, 18, 23}, {8, 13, 18}, {9, 13, 17, 21}, {9, 13, 17}, {9, 14, 19, 24}, {9, 14, 19}, {10, 11, 12, 13}, {10, 11, 12}, {10, 15, 20}, {10, 16, 22}, {11, 16, 21}, {11, 12, 13, 14}, {11, 12, 13}, {11, 17, 23}, {12, 16, 20}, {12, 17, 22}, {12, 13, 14}, {12, 18, 24}, {13, 17, 21}, {13, 18, 23}, {14, 18, 22}, {14, 19, 24}, {15, 16, 17, 18}, {15, 16, 17}, {16, 17, 18, 19}, {16, 17, 18}, {17, 18, 19}, {20, 21, 22, 23}, {20, 21, 22}, {21, 22, 23, 24}, {21, 22, 23}, {22, 23, 24}};
      straightLines = new int[][]{{0, 1, 2, 3, 4}, {5, 6, 7, 8, 9}, {10, 11, 12, 13, 14}, {15, 16, 17, 18, 19}, {20, 21, 22, 23, 24}, {0, 5, 10, 15, 20}, {1, 6, 11, 16, 21}, {2, 7, 12, 17, 22}, {3, 8, 13, 18, 23}, {4, 9, 14, 19, 24}};
      int[][] lines = {{0, 1, 2, 3, 4}, {5, 6, 7, 8, 9}, {10, 11, 12, 13, 14}, {15, 16, 17, 18, 19}, {20, 21, 22, 23, 24}, {0, 5, 10, 15, 20}, {1, 6, 11, 16, 21}, {2, 7, 12, 17, 22}, {3, 8, 13, 18, 23}, {4, 9, 14, 19, 24}, {10, 16, 22}, {5, 11, 17, 23}, {0, 6, 12, 18, 24}, {1, 7, 13, 19}, {2, 8, 14}, {2, 6, 10}, {3, 7, 11, 15}, {4, 8, 12, 16, 20}, {9, 13, 17, 21}, {14, 18, 22}};
      int[][][] neighborLines = {{{6, 12, 18, 24}}, {{5}, {7, 13, 19}}, {{6, 10}, {8, 14}}, {{9}, {7, 11, 15}}, {{8, 12, 16, 20}}, {{1}, {11, 17, 23}}, {{0}, {2}, {10}, {12, 18, 24}}, {{1}, {3}, {11, 15}, {13, 19}}, {{2}, {4}, {14}, {12, 16, 20}}, {{3}, {13, 17, 21}}, {{6, 2}, {16, 22}}, {{5}, {15}, {17, 23}, {7, 3}}, {{6, 0}, {16, 20}, {8, 4}, {18, 24}}, {{7, 1}, {9}, {19}, {17, 21}}, {{8, 2}, {18, 22}}, {{21}, {11, 7, 3}}, {{10}, {20}, {22}, {12, 8, 4}}, {{21}, {23}, {11, 5}, {13, 9}}, {{22}, {14}, {24}, {12, 6, 0}}, {{23}, {13, 7, 1}}, {{16, 12, 8, 4}}, {{15}, {17, 13, 9}}, {{16, 10}, {18, 14}}, {{19}, {17, 11, 5}}, {{18, 12, 6, 0}}};
      int[][] rowPartners = {{1, 2, 3, 4}, {0, 2, 3, 4}, {1, 0, 3, 4}, {4, 2, 1, 0}, {3, 2, 1, 0}, {6, 7, 8, 9}, {5, 7, 8, 9}, {6, 5, 8, 9}, {9, 7, 6, 5}, {8, 7, 6, 5}, {11, 12, 13, 14}, {10, 12, 13, 14}, {11, 10, 13, 14}, {14, 12, 11, 10}, {13, 12, 11, 10}, {16, 17, 18, 19}, {15, 17, 18, 19}, {16, 15, 18, 19}, {19, 17, 16, 15}, {18, 17, 16, 15}, {21, 22, 23, 24}, {20, 22, 23, 24}, {21, 20, 23, 24}, {24, 22, 21, 20}, {23, 22, 21, 20}};
      int[][] columnPartners = {{5, 10, 15, 20}, {6, 11, 16, 21}, {7, 12, 17, 22}, {8, 13, 18, 23}, {9, 14, 19, 24}, {0, 10, 15, 20}, {1, 11, 16, 21}, {2, 12, 17, 22}, {3, 13, 18, 23}, {4, 14, 19, 24}, {5, 0, 15, 20}, {6, 1, 16, 21}, {7, 2, 17, 22}, {8, 3, 18, 23}, {9, 4, 19, 24}, {20, 10, 5, 0}, {21, 11, 6, 1}, {22, 12, 7, 2}, {23, 13, 8, 3}, {24, 14, 9, 4}, {15, 10, 5, 0}, {16, 11, 6, 1}, {17, 12, 7, 2}, {18, 13, 8, 3}, {19, 14, 9, 4}};
      pairTable = new int[][][]{{{1, 2, 3, 4}, {5, 10, 15, 20}}, {{0, 2, 3, 4}, {6, 11, 16, 21}}, {{1, 0, 3, 4}, {7, 12, 17, 22}}, {{4, 2, 1, 0}, {8, 13, 18, 23}}, {{3, 2, 1, 0}, {9, 14, 19, 24}}, {{6, 7, 8, 9}, {0, 10, 15, 20}}, {{5, 7, 8, 9}, {1, 11, 16, 21}}, {{6, 5, 8, 9}, {2, 12, 17, 22}}, {{9, 7, 6, 5}, {3, 13, 18, 23}}, {{8, 7, 6, 5}, {4, 14, 19, 24}}, {{11, 12, 13, 14}, {5, 0, 15, 20}}, {{10, 12, 13, 14}, {6, 1, 16, 21}}, {{11, 10, 13, 14}, {7, 2, 17, 22}}, {{14, 12, 11, 10}, {8, 3, 18, 23}}, {{13, 12, 11, 10}, {9, 4, 19, 24}}, {{16, 17, 18, 19}, {20, 10, 5, 0}}, {{15, 17, 18, 19}, {21, 11, 6, 1}}, {{16, 15, 18, 19}, {22, 12, 7, 2}}, {{19, 17, 16, 15}, {23, 13, 8, 3}}, {{18, 17, 16, 15}, {24, 14, 9, 4}}, {{21, 22, 23, 24}, {15, 10, 5, 0}}, {{20, 22, 23, 24}, {16, 11, 6, 1}}, {{21, 20, 23, 24}, {17, 12, 7, 2}}, {{24, 22, 21, 20}, {18, 13, 8, 3}}, {{23, 22, 21, 20}, {19, 14, 9, 4}}};
      cornerSquares = new int[][]{{1, 5, 7, 11}, {2, 6, 8, 12}, {3, 7, 9, 13}, {6, 10, 12, 16}, {7, 11, 13, 17}, {8, 12, 14, 18}, {11, 15, 17, 21}, {12, 16, 18, 22}, {13, 17, 19, 23}};
      cornerRings = new int[][]{{6, 12, 18, 24}, {5, 7, 13, 19}, {6, 10, 8, 14}, {7, 11, 15, 9}, {8, 12, 16, 20}, {1, 11, 17, 23}, {2, 10, 0, 12, 18, 24}, {3, 11, 15, 1, 13, 19}, {4, 12, 16, 20, 2, 14}, {3, 13, 17, 21}, {2, 6, 16, 22}, {15, 7, 3, 5, 17, 23}, {6, 18, 0, 24, 8, 16, 4, 20}, {7, 19, 1, 9, 17, 21}, {2, 8, 18, 22}, {11, 7, 3, 21}, {10, 22, 20, 12, 8, 4}, {11, 23, 5, 21, 13, 9}, {24, 12, 6, 0, 22, 14}, {1, 7, 13, 23}, {4, 8, 12, 16}, {15, 17, 13, 9}, {10, 16, 18, 14}, {5, 11, 17, 19}, {0, 6, 12, 18}};
   }
}
