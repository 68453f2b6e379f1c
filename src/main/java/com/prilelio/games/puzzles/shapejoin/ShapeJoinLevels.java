/*
 * Supplies puzzle level definitions as PieceState objects. getLevel returns hand-written states
 * for ids -8 to -1 and levels 1 to 40, and passes every other number to buildLevel. buildLevel
 * returns fixed layouts for the ids listed in levelIds; for any other level it reads a code string
 * from codes at index level minus 41 and turns it, one character at a time, into cell points,
 * reserved cells, edges and marks. The constructor must run first: it fills levelIds, builds codes
 * from every piece string joined with every suffix string, sorts them shortest first, and resets
 * the static levelCount. usedCells is per-instance scratch state that buildLevel clears and
 * pickFreeCell reads.
 */
package com.prilelio.games.puzzles.shapejoin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShapeJoinLevels implements ShapeCallback{

	/**
	 * Public and static, so one value is shared by every instance and caller. The constructor
	 * overwrites the initial 3000 with the number of generated codes, so the value read depends on
	 * whether an instance has been built yet.
	 */
	public static int levelCount = 3000;
	/**
	 * buildLevel turns each letter a to g into one CellPoint. The first value depends on the
	 * letter, the second comes from randomInt(1, 5), and the third is 3 for a, b and c or 1 for d
	 * through g.
	 */
	private String[] pieceCombos = {"a","e","b","d","c",
			  "f","g","gb","cg","ec",
			  "ea","bf","ba","fd","ga",
			  "cf","bd","cd","ed","dg",
			  "eg","da","gf","ef","cb",
			  "ac","af","be","bgd","fga",
			  "dcb","bdf","ecd","afe","cad",
			  "fda","dba","bgc","fce","bfg",
			  "gda","aeg","fdg","gde","bed",
			  "acg","eca","bfa","cdg","cge",
			  "fcd","abc","dfe","bge","gfc",
			  "ead","gfe","bga","efb","cfa",
			  "aeb","ceb","bfc","bgea","bcda",
			  "badg","ebcd","gfdb","egad","ecad",
			  "gefc","dabe","dbfe","cfbe","dgfa",
			  "cfga","bfge","dfea","fcea","dcfe",
			  "bfae","geac","ceab","dgca","gedc",
			  "gcdb","cfba","cebg","bcag","fedg",
			  "cbgf","dfac","cgfd","feag","agfb",
			  "dbeg","fbda","dbcf","gfcdb","gcdba",
			  "gabcf","ecagd","ebdca","cbdeg","gafce",
			  "cbdef","cfade","edagb","gefdc","bfaed",
			  "efdgb","fcabd","efagd","gbecf","bgeaf",
			  "bcage","fabec","dafgb","gcadf"};
	/**
	 * Suffix letters never overlap the piece letters, so the split between the piece part and the
	 * suffix part of any code is unambiguous. x and y reserve a column of cells; z, u, v and p add
	 * one to four edges with mark 100; s, t, k and m add one to four edges with random marks.
	 */
	private String[] suffixCombos = {"v","z","u","k","t","p","s","m",
			                         "zs","zt","zk","zm",
			                         "us","ut","uk","um",
			                         "vs","vt","vk","vm",
			                         "ps","pt","pk","pm",
			                         "xz","xu","xs","xt",
			                         "xy","xyz","xys","xyu","xyt"};
	/**
	 * Generated level codes, filled and length-sorted in the constructor; entry i serves level i +
	 * 41.
	 */
	private List<String> codes = new ArrayList<String>();
	
	/**
	 * Level numbers that buildLevel answers from its fixed table instead of indexing codes.
	 */
	private List<Integer> levelIds = new ArrayList<Integer>();
	
	private List<Integer> usedCells = new ArrayList<Integer>();// cells already taken by the level being built
	
	
	
	/**
	 * Handles every level number getLevel doesn't answer itself. Level numbers below 41 that are
	 * not in levelIds, and numbers above codes.size() + 40, make codes.get throw
	 * IndexOutOfBoundsException.
	 */
	private PieceState buildLevel(int levelNum) {

		if (levelIds.contains(levelNum)) {
			PieceState state =  new PieceState();
			
			// Most fixed layouts come in pairs that share cells and edges, for example 50 and 60.
			// The first of a pair uses marks of 200 or 300, and the second uses marks from 5 to 9.
			if (levelNum == 50) {
				
				state = new PieceState(30, BaseScreen.randomInt(1, 5),17, -1, new CellPoint[]{new CellPoint(181, BaseScreen.randomInt(1, 5), 3)},
						new int[]{12,7,2},
						new int[]{200,300,200});
				
			} else if (levelNum == 60) {
				
				state = new PieceState(30, BaseScreen.randomInt(1, 5),17, -1, new CellPoint[]{new CellPoint(191, BaseScreen.randomInt(1, 5), 1)},
						new int[]{12,7,2},
						new int[]{7,8,9});
				
			} else if (levelNum == 70) {
				
				state = new PieceState(30, -1,-1, -1, new CellPoint[]{new CellPoint(173, BaseScreen.randomInt(1, 5), 3)},
						new int[]{0,4,20,24},
						new int[]{300,200,300,200});
				
			} else if (levelNum == 80) {
				
				state = new PieceState(30, -1,-1, -1, new CellPoint[]{new CellPoint(179, BaseScreen.randomInt(1, 5), 3)},
						new int[]{0,4,20,24},
						new int[]{5,6,7,8});
				
			} else if (levelNum == 90) {
				
				state = new PieceState(30, BaseScreen.randomInt(1, 5),6, 18, new CellPoint[]{new CellPoint(193, BaseScreen.randomInt(1, 5), 1)},
						new int[]{0,4},
						new int[]{300,300});
				
			} else if (levelNum == 100) {
				
				state = new PieceState(30, BaseScreen.randomInt(1, 5),6, 18, new CellPoint[]{new CellPoint(193, BaseScreen.randomInt(1, 5), 1)},
						new int[]{0,4},
						new int[]{5,6});
				
			} else if (levelNum == 110) {
				
				state = new PieceState(30,BaseScreen.randomInt(1, 5) , 10, -1, new CellPoint[]{new CellPoint(181, BaseScreen.randomInt(1, 5), 3)},
						new int[]{6,11,15,16},
						new int[]{200,300,300,200});
				
			} else if (levelNum == 120) {
				
				state = new PieceState(30,BaseScreen.randomInt(1, 5) , 10, -1, new CellPoint[]{new CellPoint(181, BaseScreen.randomInt(1, 5), 3)},
						new int[]{6,11,15,16},
						new int[]{8,8,9,9});
				
			} else if (levelNum == 130) {
				
				state = new PieceState(30,-1,-1, -1, new CellPoint[]{new CellPoint(181, BaseScreen.randomInt(1, 5), 3)},
						new int[]{0,6,12,18,24},
						new int[]{200,300,300,300,200});
				
			} else if (levelNum == 140) {
				
				state = new PieceState(30,BaseScreen.randomInt(1, 5), 16,-1, new CellPoint[]{new CellPoint(173, BaseScreen.randomInt(1, 5), 3)},
						new int[]{0,6,12,18,24},
						new int[]{6,7,8,7,6});
				
			} else if (levelNum == 150) {
				
				state = new PieceState(30, -1, -1, -1, new CellPoint[]{new CellPoint(199, BaseScreen.randomInt(1, 5), 1)},
						new int[]{10,11,12,13,14},
						new int[]{300,300,300,300,300});
				
			} else if (levelNum == 160) {
				
				state = new PieceState(30, -1, -1, -1, new CellPoint[]{new CellPoint(193, BaseScreen.randomInt(1, 5), 1)},
						new int[]{10,11,13,14},
						new int[]{6,7,8,9});
				
			} else if (levelNum == 170) {
				
				state = new PieceState(30, -1, -1, -1, new CellPoint[]{new CellPoint(191, BaseScreen.randomInt(1, 5), 1)},
						new int[]{0,2,7,12,4},
						new int[]{300,300,300,300,300});
				
			} else if (levelNum == 180) {
				
				state = new PieceState(30, -1, -1, -1, new CellPoint[]{new CellPoint(191, BaseScreen.randomInt(1, 5), 1)},
						new int[]{0,2,7,12,4},
						new int[]{5,6,7,8,9});
				
			} else if (levelNum == 190) {
				
				// Level 190 has no edges and no marks, so both arrays are empty but still of equal
				// length.
				state = new PieceState(30, BaseScreen.randomInt(1, 5), 21, 23, new CellPoint[]{new CellPoint(193, BaseScreen.randomInt(1, 5), 1)},
						new int[]{},
						new int[]{});
				
			} else if (levelNum == 200) {
				
				state = new PieceState(30, BaseScreen.randomInt(1, 5),12,-1, new CellPoint[]{new CellPoint(181, BaseScreen.randomInt(1, 5), 1)},
						new int[]{2,6,7,8,11,13},
						new int[]{300,300,300,300,300,300});
				
			} else if (levelNum == 210) {
				
				state = new PieceState(30,BaseScreen.randomInt(1, 5), 12,-1, new CellPoint[]{new CellPoint(181, BaseScreen.randomInt(1, 5), 1)},
						new int[]{2,6,7,8,11,13},
						new int[]{5,6,7,8,9,5});
				
			} else if (levelNum == 220) {
				
				state = new PieceState(30, -1,-1, -1, new CellPoint[]{new CellPoint(193, BaseScreen.randomInt(1, 5), 1)},
						new int[]{6,12,18,8,16},
						new int[]{300,300,300,300,300});
				
			} else if (levelNum == 230) {
				
				// Levels 230 and 240 are the only fixed layouts here with two CellPoints.
				state = new PieceState(30, -1,-1, -1, new CellPoint[]{new CellPoint(197, BaseScreen.randomInt(1, 5), 1), new CellPoint(199, BaseScreen.randomInt(1, 5), 1)},
						new int[]{11,12,13,7,17},
						new int[]{300,300,300,300,300});
				
			} else if (levelNum == 240) {
				
				state = new PieceState(30, -1,-1, -1, new CellPoint[]{new CellPoint(197, BaseScreen.randomInt(1, 5), 1), new CellPoint(199, BaseScreen.randomInt(1, 5), 1)},
						new int[]{11,12,13,7,17},
						new int[]{5,6,7,8,9});
				
			} else if (levelNum == 250) {
				
				state = new PieceState(30, BaseScreen.randomInt(1, 5), 11,13, new CellPoint[]{new CellPoint(191, BaseScreen.randomInt(1, 5), 1)},
						new int[]{0,4,20,24,22},
						new int[]{300,300,300,300,300});
				
			} else if (levelNum == 260) {
				
				state = new PieceState(30,BaseScreen.randomInt(1, 5), 11,13, new CellPoint[]{new CellPoint(191, BaseScreen.randomInt(1, 5), 1)},
						new int[]{0,4,20,24,22},
						new int[]{6,7,8,9,5});
				
			} else if (levelNum == 270) {
				
				state = new PieceState(30, -1,-1, -1, new CellPoint[]{new CellPoint(193, BaseScreen.randomInt(1, 5), 1)},
						new int[]{4,8,12,16,20},
						new int[]{300,300,300,300,300});
				
			} else if (levelNum == 280) {
				
				state = new PieceState(30, -1,-1, -1, new CellPoint[]{new CellPoint(193, BaseScreen.randomInt(1, 5), 1)},
						new int[]{4,8,12,16,20},
						new int[]{6,7,8,9,5});
				
			} else {
				state = null;
			}
			
			return state;
		}
		// Offsetting by 41 makes level 41 read the first and shortest code. Example: level 45
		// reads codes.get(4).
		String figure = codes.get(levelNum-41);
		
		char[] parts = figure.toCharArray();
		
		PieceState state = new PieceState();
		
		// Cleared for each build so cells reserved for the previous generated level don't block
		// picks in this one.
		usedCells.clear();
		// Kind steps up every 40 levels. Level 41 gives 41/40 + 40 = 41, level 79 also gives 41,
		// level 80 gives 42, and level 200 gives 45.
		state.setKind(levelNum/40+40);
		
		// These lists accumulate across all characters. Every branch adds to edges and marks
		// together, one entry each, so their sizes always match.
		List<CellPoint> points = new ArrayList<CellPoint>();
		List<Integer> edges = new ArrayList<Integer>();
		List<Integer> marks = new ArrayList<Integer>();
		// The letter tests are separate ifs, but each character matches at most one of them.
		// Characters are handled left to right. In a code like baxyz, the x reservation is made
		// before y and z pick their cells, so their picks avoid it.
		for (char part : parts) {
			if (part=='a') {
				points.add(new CellPoint(173, BaseScreen.randomInt(1, 5), 3));
			} if (part=='b') {
				points.add(new CellPoint(179, BaseScreen.randomInt(1, 5), 3));
			} if (part=='c') {
				points.add(new CellPoint(181, BaseScreen.randomInt(1, 5), 3));
			} if (part=='d') {
				points.add(new CellPoint(193, BaseScreen.randomInt(1, 5), 1));
			} if (part=='e') {
				points.add(new CellPoint(197, BaseScreen.randomInt(1, 5), 1));
			} if (part=='f') {
				points.add(new CellPoint(199, BaseScreen.randomInt(1, 5), 1));
			} if (part=='g') {
				points.add(new CellPoint(191, BaseScreen.randomInt(1, 5), 1));
			}
			
			// The cell array is rebuilt and set after every character, not once at the end. After
			// the last character it holds every point, in string order. Suffix characters add no
			// point and just set the same list again.
			CellPoint[] pointsArr = new CellPoint[points.size()];
			
			for (int i=0;i<pointsArr.length;i++) {
				pointsArr[i] = points.get(i);
			}
			
			state.setCells(pointsArr);
			
			// x sets a random slot and takes a free cell as the angle. It then reserves that cell
			// plus every lower index with the same remainder mod 5. Example: cell 17 has remainder
			// 2, so 17, 2, 7 and 12 become used.
			if (part=='x') {
				state.setSlot(BaseScreen.randomInt(1, 5));
				int cell = pickFreeCell();
				state.setAngle(cell);
				
				usedCells.add(cell);
				
				int mod = cell%5; 
				
				for (int i=0;i<cell;i++) {
					if (i%5==mod) {
						usedCells.add(i);
					}
				}
			}
			// y reserves cells exactly as x does but stores the cell as the group and leaves the
			// slot alone. Every suffix with y puts x before it, so y's pick already avoids x's
			// cells. y's lower cells can still re-add entries x holds, which is harmless because
			// usedCells is only checked with contains.
			if (part=='y') {
				int cell = pickFreeCell();
				state.setGroup(cell);
				
				usedCells.add(cell);
				
				int mod = cell%5; 
				
				for (int i=0;i<cell;i++) {
					if (i%5==mod) {
						usedCells.add(i);
					}
				}
			}
			
			// z, u, v and p add one, two, three and four edges, each with mark 100. Each edge cell
			// is reserved at once, so later picks in the same character or in later characters
			// can't return it again.
			if (part=='z') {
				int cell = pickFreeCell();
				edges.add(cell);
				marks.add(100);
				
				usedCells.add(cell);
			}
			if (part=='u') {
				int cell = pickFreeCell();
				edges.add(cell);
				marks.add(100);
				
				usedCells.add(cell);
				
				cell = pickFreeCell();
				edges.add(cell);
				marks.add(100);
				
				usedCells.add(cell);
			}
			if (part=='v') {
				int cell = pickFreeCell();
				edges.add(cell);
				marks.add(100);
				
				usedCells.add(cell);
				
				cell = pickFreeCell();
				edges.add(cell);
				marks.add(100);
				
				usedCells.add(cell);

				cell = pickFreeCell();
				edges.add(cell);
				marks.add(100);
				
				usedCells.add(cell);
			}
			if (part=='p') {
				int cell = pickFreeCell();
				edges.add(cell);
				marks.add(100);
				
				usedCells.add(cell);

				cell = pickFreeCell();
				edges.add(cell);
				marks.add(100);
				
				usedCells.add(cell);

				cell = pickFreeCell();
				edges.add(cell);
				marks.add(100);
				
				usedCells.add(cell);

				cell = pickFreeCell();
				edges.add(cell);
				marks.add(100);
				
				usedCells.add(cell);

			}
			// s, t, k and m match z, u, v and p in edge count, but each mark is drawn separately
			// from randomInt(5, 8).
			if (part=='s') {
				int cell = pickFreeCell();
				edges.add(cell);
				marks.add(BaseScreen.randomInt(5, 8));
				
				usedCells.add(cell);
			}
			if (part=='t') {
				int cell = pickFreeCell();
				edges.add(cell);
				marks.add(BaseScreen.randomInt(5, 8));
				
				usedCells.add(cell);

				cell = pickFreeCell();
				edges.add(cell);
				marks.add(BaseScreen.randomInt(5, 8));
				
				usedCells.add(cell);
			}
			if (part=='k') {
				int cell = pickFreeCell();
				edges.add(cell);
				marks.add(BaseScreen.randomInt(5, 8));
				
				usedCells.add(cell);
				
				cell = pickFreeCell();
				edges.add(cell);
				marks.add(BaseScreen.randomInt(5, 8));
				
				usedCells.add(cell);
				
				cell = pickFreeCell();
				edges.add(cell);
				marks.add(BaseScreen.randomInt(5, 8));
				
				usedCells.add(cell);
			}
			if (part=='m') {
				int cell = pickFreeCell();
				edges.add(cell);
				marks.add(BaseScreen.randomInt(5, 8));
				
				usedCells.add(cell);

				cell = pickFreeCell();
				edges.add(cell);
				marks.add(BaseScreen.randomInt(5, 8));
				
				usedCells.add(cell);

				cell = pickFreeCell();
				edges.add(cell);
				marks.add(BaseScreen.randomInt(5, 8));
				
				usedCells.add(cell);

				cell = pickFreeCell();
				edges.add(cell);
				marks.add(BaseScreen.randomInt(5, 8));
				
				usedCells.add(cell);

			}
			
			// Like the cells, these arrays are rebuilt and set after every character, so the final
			// state holds all edges and marks.
			int[] edgesArr = new int[edges.size()];
			
			int[] markArr = new int[marks.size()];
			
			// Bounded by markArr.length, which also fits edgesArr because every branch adds to
			// edges and marks in pairs.
			for (int i=0;i<markArr.length;i++) {
				edgesArr[i] = edges.get(i);
				markArr[i] = marks.get(i);
			}
			
			state.setEdges(edgesArr);
			state.setMarks(markArr);
		}
		
		// Never null for a generated code. For the suffix xy alone, edges and marks stay empty
		// arrays.
		return state;
	}
	
	/**
	 * Must run before getLevel, because buildLevel depends on levelIds and codes being filled
	 * here.
	 */
	public ShapeJoinLevels() {
		
		levelIds.add(50);
		levelIds.add(60);
		levelIds.add(70);
		levelIds.add(80);
		levelIds.add(90);
		levelIds.add(100);
		levelIds.add(110);
		levelIds.add(120);
		levelIds.add(130);
		levelIds.add(140);
		levelIds.add(150);
		levelIds.add(160);
		levelIds.add(170);
		levelIds.add(180);
		levelIds.add(190);
		levelIds.add(200);
		levelIds.add(210);
		levelIds.add(220);
		levelIds.add(230);
		levelIds.add(240);
		levelIds.add(250);
		levelIds.add(260);
		levelIds.add(270);
		levelIds.add(280);
		
		// Every piece string is joined to every suffix string. The set drops repeated joins, and
		// its iteration order decides how codes of equal length are ordered after the sort.
		Set<String> allLevels = new HashSet<String>();
		
		for (String pieces: pieceCombos) {
			for (String suf: suffixCombos) {
				allLevels.add(pieces+suf);
			}
		}
		
		for (String level: allLevels) {
			codes.add(level);
		}
		// Assigned before sorting, which doesn't change the size. This resets the static count
		// shared by all instances.
		levelCount = codes.size();
		
		// Sorts by length only. Collections.sort is stable, so codes of equal length keep the
		// set's iteration order. Shorter codes, with fewer letters, serve the lower generated
		// levels: for example av comes before gcadfxyt.
		Collections.sort(codes, new Comparator() {

			@Override
			public int compare(Object arg0, Object arg1) {
				String str1 = (String)arg0;

				String str2 = (String)arg1;

				// Only the lengths are compared, so contents never break a tie.
				if (str1.length()<str2.length()) {
					return -1;
				} else if (str1.length()>str2.length()) {
					return 1;
				}
				return 0;
			}
			
		});
	}

	/**
	 * Draws from randomInt(0, 24) until the value is not in usedCells. It loops until it finds
	 * one, so callers must leave at least one value free. The suffixes reserve at most twelve
	 * cells per level: with xyu or xyt, up to five each for x and y, plus two edges.
	 */
	private int pickFreeCell() {
		int cell = BaseScreen.randomInt(0, 24);
		while (usedCells.contains(cell)) {
			cell = BaseScreen.randomInt(0, 24);
		}
		return cell;
	}
	

	/**
	 * Entry point from ShapeCallback. Ids -8 to -1 and levels 1 to 40 return hand-written states,
	 * and any other number goes to buildLevel.
	 */
	@Override
	public PieceState getLevel(int levelNum) {

		// 3926 is treated as level 1 and then takes the same branch as 1 below.
		if (levelNum==3926)
			levelNum = 1;
		// Every negative id uses a first value of 3, while numbered levels use 15 or 30.
		if (levelNum==-8) {
			return new PieceState(3, -1, -1, -1, new CellPoint[]{new CellPoint(181, 5, 3)}, new int[]{});
		}
		if (levelNum==-7) {
			return new PieceState(3, -1, -1, -1, new CellPoint[]{new CellPoint(179, 3, 3)}, new int[]{});
		}
				
		if (levelNum == 1) {
			return new PieceState(15, -1, -1, -1, new CellPoint[]{new CellPoint(173, 1, 3)}, new int[]{},new int[]{});
		} else if (levelNum == 2) {
			return new PieceState(15, -1, -1, -1, new CellPoint[]{new CellPoint(179, 4, 3)}, new int[]{},new int[]{});
		} else if (levelNum == 3) {
			return new PieceState(15, -1, -1, -1, new CellPoint[]{new CellPoint(181, 2, 3)}, new int[]{},new int[]{});
		} else if (levelNum == 4) {
			return new PieceState(30, -1, -1, -1, new CellPoint[]{new CellPoint(173, 3, 3)}, new int[]{0,24},new int[]{200,200});
		} else if (levelNum == 5) {
			return new PieceState(30, -1, -1, -1, new CellPoint[]{new CellPoint(179, 1, 3)}, new int[]{10,14},new int[]{200,200});
		} else if (levelNum == 6) {
			return new PieceState(30, -1, -1, -1, new CellPoint[]{new CellPoint(181, 4, 3)}, new int[]{6,18},new int[]{200,200});
		} else if (levelNum == -6) {
			return new PieceState(3, -1, -1, -1, new CellPoint[]{new CellPoint(193, 2, 1)}, new int[]{});
		} else if (levelNum == 7) {
			return new PieceState(15, -1, -1, -1, new CellPoint[]{new CellPoint(193, 5, 1)}, new int[]{0,24},new int[]{200,200});
		} else if (levelNum == 8) {
			return new PieceState(15, -1, -1, -1, new CellPoint[]{new CellPoint(173, 2, 3),new CellPoint(193, 2, 1)}, new int[]{});
		} else if (levelNum == 9) {
			return new PieceState(15, -1, -1, -1, new CellPoint[]{new CellPoint(179, 5, 3),new CellPoint(193, 1, 1)}, new int[]{});
		} else if (levelNum == 10) {
			return new PieceState(15, -1, -1, -1, new CellPoint[]{new CellPoint(181, 1, 3),new CellPoint(193, 4, 1)}, new int[]{});
		} else if (levelNum == -5) {
			return new PieceState(3, -1, -1, -1, new CellPoint[]{new CellPoint(191, 4, 1)}, new int[]{});
		} else if (levelNum == 11) {
			return new PieceState(15, -1, -1, -1, new CellPoint[]{new CellPoint(191, 4, 1)}, new int[]{11,13},new int[]{200,200});
		} else if (levelNum == 12) {
			return new PieceState(15, -1, -1, -1, new CellPoint[]{new CellPoint(173, 5, 3),new CellPoint(191, 2, 1)}, new int[]{7,17},new int[]{200,200});
		} else if (levelNum == 13) {
			return new PieceState(15, -1, -1, -1, new CellPoint[]{new CellPoint(179, 4, 3),new CellPoint(191, 5, 1)}, new int[]{7,8},new int[]{200,200});
		} else if (levelNum == 14) {
			return new PieceState(15, -1, -1, -1, new CellPoint[]{new CellPoint(181, 3, 3),new CellPoint(191, 4, 1)}, new int[]{4,20},new int[]{200,200});
		} else if (levelNum == -4) {
			return new PieceState(3, -1, -1, -1, new CellPoint[]{new CellPoint(197, 1, 1)}, new int[]{});
		} else if (levelNum == 15) {
			return new PieceState(15, -1, -1, -1, new CellPoint[]{new CellPoint(197, 3, 1)}, new int[]{});
		} else if (levelNum == 16) {
			return new PieceState(15, -1, -1, -1, new CellPoint[]{new CellPoint(173, 4, 3),new CellPoint(197, 5, 1)}, new int[]{});
		} else if (levelNum == 17) {
			return new PieceState(15, -1, -1, -1, new CellPoint[]{new CellPoint(179, 2, 3),new CellPoint(197, 1, 1)}, new int[]{16,8},new int[]{200,200});
		} else if (levelNum == 18) {
			return new PieceState(15, -1, -1, -1, new CellPoint[]{new CellPoint(181, 2, 3),new CellPoint(197, 4, 1)}, new int[]{6,18},new int[]{200,200});
		} else if (levelNum == -3) {
			return new PieceState(3, -1, -1, -1, new CellPoint[]{new CellPoint(199, 3, 1)}, new int[]{});
		} else if (levelNum == 19) {
			return new PieceState(15, -1, -1, -1, new CellPoint[]{new CellPoint(199, 2, 1)}, new int[]{});
		} else if (levelNum == 20) {
			return new PieceState(15, -1, -1, -1, new CellPoint[]{new CellPoint(173, 1, 3),new CellPoint(199, 3, 1)},new int[]{2,10,14,22},new int[]{300,300,300,300});
		} else if (levelNum == 21) {
			return new PieceState(15, -1, -1, -1, new CellPoint[]{new CellPoint(179, 5, 3),new CellPoint(199, 4, 1)}, new int[]{});
		} else if (levelNum == 22) {
			return new PieceState(15, -1, -1, -1, new CellPoint[]{new CellPoint(181, 3, 3),new CellPoint(199, 5, 1)}, new int[]{});
		} else if (levelNum == -2) {
			return new PieceState(3, 2, 5,-1, new CellPoint[]{}, new int[]{});
		} else if (levelNum == 23) {
			return new PieceState(15, 2, 8,-1, new CellPoint[]{new CellPoint(179, 5, 3)}, new int[]{});
		} else if (levelNum == 24) {
			return new PieceState(15, 3, 11,-1, new CellPoint[]{new CellPoint(173, 5, 3)}, new int[]{});
		} else if (levelNum == 25) {
			return new PieceState(15, 5, 17,-1, new CellPoint[]{new CellPoint(179, 4, 3)}, new int[]{});
		} else if (levelNum == 26) {
			return new PieceState(15, 4, 19,-1, new CellPoint[]{new CellPoint(181, 1, 3)}, new int[]{});
		} else if (levelNum == -1) {
			return new PieceState(3, -1, -1,-1, new CellPoint[]{new CellPoint(181, 5, 3)}, new int[]{});
		} else if (levelNum == 27) {
			return new PieceState(15, -1, -1,-1, new CellPoint[]{new CellPoint(179, 1, 3)}, new int[]{});
		} else if (levelNum == 28) {
			return new PieceState(30, -1, -1,-1, new CellPoint[]{new CellPoint(181, 2, 3)}, new int[]{6},new int[]{100});
		} else if (levelNum == 29) {
			return new PieceState(30, -1, -1,-1, new CellPoint[]{new CellPoint(179, 5, 3)}, new int[]{6,12,18},new int[]{100,100,100});
		} else if (levelNum == 30) {
			return new PieceState(30, -1, -1,-1, new CellPoint[]{new CellPoint(173, 3, 6)}, new int[]{8,12,16},new int[]{100,100,100});
		} else if (levelNum == 31) {
			// From level 31 on, several levels randomize the CellPoint second values, the edge
			// cell or the marks, so repeated calls for one level can return different states.
			return new PieceState(30, -1, -1,-1, new CellPoint[]{new CellPoint(181, BaseScreen.randomInt(1, 5), 9),new CellPoint(179, BaseScreen.randomInt(1, 5), 9)}, new int[]{BaseScreen.randomInt(0, 24)},new int[]{BaseScreen.randomInt(5, 8)});
		} else if (levelNum == 32) {
			return new PieceState(30, -1, -1,-1, new CellPoint[]{new CellPoint(173, BaseScreen.randomInt(1, 5), 9),new CellPoint(181, BaseScreen.randomInt(1, 5), 9)}, new int[]{BaseScreen.randomInt(0, 24)},new int[]{100});
		} else if (levelNum == 33) {
			return new PieceState(30, -1, -1,-1, new CellPoint[]{new CellPoint(191, 5, 1),new CellPoint(191, 2, 1)}, new int[]{},new int[]{});
		} else if (levelNum == 34) {
			return new PieceState(30, -1, -1,-1, new CellPoint[]{new CellPoint(181, BaseScreen.randomInt(1, 5), 12),new CellPoint(173, BaseScreen.randomInt(1, 5), 24)}, new int[]{12},new int[]{100});
		} else if (levelNum == 35) {
			return new PieceState(30, -1, -1,-1, new CellPoint[]{new CellPoint(179, BaseScreen.randomInt(1, 5), 12),new CellPoint(173, BaseScreen.randomInt(1, 5), 12)}, new int[]{12},new int[]{BaseScreen.randomInt(5, 8)});
		} else if (levelNum == 36) {
			return new PieceState(30, -1, -1,-1, new CellPoint[]{new CellPoint(173, BaseScreen.randomInt(1, 5), 12),new CellPoint(179, BaseScreen.randomInt(1, 5), 12)}, new int[]{0, 24},new int[]{BaseScreen.randomInt(5, 8),BaseScreen.randomInt(5, 8)});
		} else if (levelNum == 37) {
			return new PieceState(30,  BaseScreen.randomInt(1, 5), 13,-1, new CellPoint[]{new CellPoint(173, BaseScreen.randomInt(1, 5), 12)}, new int[]{0, 4, 20, 24},new int[]{BaseScreen.randomInt(5, 8),BaseScreen.randomInt(5, 8),BaseScreen.randomInt(5, 8),BaseScreen.randomInt(5, 8)});
		} else if (levelNum == 38) {
			return new PieceState(30, BaseScreen.randomInt(1, 5), 13,-1, new CellPoint[]{new CellPoint(173, BaseScreen.randomInt(1, 5), 12)}, new int[]{5,9,15,19},new int[]{BaseScreen.randomInt(5, 8),BaseScreen.randomInt(5, 8),BaseScreen.randomInt(5, 8),BaseScreen.randomInt(5, 8)});
		} else if (levelNum == 39) {
			return new PieceState(30, BaseScreen.randomInt(1, 5), 5,-1, new CellPoint[]{new CellPoint(197, BaseScreen.randomInt(1, 5), 1)}, new int[]{2,10,14,22},new int[]{100,BaseScreen.randomInt(5, 8),BaseScreen.randomInt(5, 8),100});
		} else if (levelNum == 40) {
			return new PieceState(30, BaseScreen.randomInt(1, 5), 11,24, new CellPoint[]{new CellPoint(181, BaseScreen.randomInt(1, 5), 6)}, new int[]{},new int[]{});
		}
		// Everything else reaches buildLevel, including 0 and negative ids other than -8 to -1.
		// Those below 41 that are not in levelIds make codes.get throw.
		return buildLevel(levelNum);
		
		
		
	}

}
