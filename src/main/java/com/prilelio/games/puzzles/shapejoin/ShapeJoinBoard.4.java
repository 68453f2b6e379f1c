package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.audio.SoundManager;
import com.prilelio.games.puzzles.shapejoin.data.GameState;
import com.prilelio.games.puzzles.shapejoin.data.QuestionCellInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Game board screen. It holds the grid cells, the answer pieces offered to the player and the
 * reusable actions that drive moves and effects.
 */
public class ShapeJoinBoard extends BaseScreen implements PuzzleCallback, ScreenCallbacks, GameEventCallback {
	private int lastMatchType;
	int activeIndex;
	int level;
	boolean animating;
	private NoInternetDialog activeHint;
	List<ShapePiece> cells2 = new ArrayList<>();
	private boolean locked = false;
	boolean hintShown = false;
	/**
	 * Scratch list reused by pickSlotValues. It is cleared at the start of each call.
	 */
	private List<Integer> candidates = new ArrayList<>();
	ShapePiece[] cells;
	protected com.badlogic.gdx.graphics.g2d.g arrowSprite;
	protected com.badlogic.gdx.graphics.g2d.g cellTexture;
	protected com.badlogic.gdx.graphics.g2d.g frameTexture;
	protected com.badlogic.gdx.graphics.g2d.g shadowTexture;
	protected com.badlogic.gdx.graphics.g2d.g highlightTexture;
	protected com.badlogic.gdx.graphics.g2d.g lockTexture;
	protected com.badlogic.gdx.graphics.g2d.g starTexture;
	ShapePiece2[] answerBoards;
	private float hintRateTimer;
	com.prilelio.games.puzzles.shapejoin.actions.SetBoardFlagOffAction corner2Piece;
	com.prilelio.games.puzzles.shapejoin.actions.MovePieceAction blinkAnimator;
	com.prilelio.games.puzzles.shapejoin.actions.PieceFlagTrueAAction flashAction;
	com.prilelio.games.puzzles.shapejoin.actions.PieceFlagTrueBAction hintButton3;
	com.prilelio.games.puzzles.shapejoin.actions.PieceIndexBAction pauseButton;
	com.prilelio.games.puzzles.shapejoin.actions.PieceIndexAAction fadeAnimator;
	com.prilelio.games.puzzles.shapejoin.actions.SelectPiecesAction lockAnimator;
	com.prilelio.games.puzzles.shapejoin.actions.PieceFlagTrueCAction dropAction;
	com.prilelio.games.puzzles.shapejoin.actions.MergePieceCAction confettiAnimator;
	com.prilelio.games.puzzles.shapejoin.actions.DeselectAllAction bounceAnimator;
	com.prilelio.games.puzzles.shapejoin.actions.MergePieceBAction bonusBadge;
	com.prilelio.games.puzzles.shapejoin.actions.PieceIndexDAction gemRenderer;
	com.prilelio.games.puzzles.shapejoin.actions.ClearBoardAction boardStyle;
	com.prilelio.games.puzzles.shapejoin.actions.MergePieceAAction comboMeter;
	com.prilelio.games.puzzles.shapejoin.actions.SelectPiecesBAction crossRenderer;
	com.prilelio.games.puzzles.shapejoin.actions.PieceIndexEAction comboAnimator;
	com.prilelio.games.puzzles.shapejoin.actions.DeselectAllBAction shakeAnimator;
	com.prilelio.games.puzzles.shapejoin.actions.ResetBoardAction resetAction;
	com.prilelio.games.puzzles.shapejoin.actions.RefreshPiecesAction refreshAction;
	com.prilelio.games.puzzles.shapejoin.actions.HighlightPieceAction highlightAction;
	com.prilelio.games.puzzles.shapejoin.actions.ShowHintAction hintAction;
	com.prilelio.games.puzzles.shapejoin.actions.PlaySoundAction upAction;
	com.prilelio.games.puzzles.shapejoin.actions.PlaySoundAction downAction;
	com.prilelio.games.puzzles.shapejoin.actions.ScheduleUpdateAction helpButton;
	com.prilelio.games.puzzles.shapejoin.actions.ScheduleUpdateAction feedbackLabel;
	com.badlogic.gdx.scenes.scene2d.h.c markIcon;
	com.badlogic.gdx.scenes.scene2d.h.c backButton;
	private com.badlogic.gdx.scenes.scene2d.ui.f<RewardDialog> flashPanel;

	/**
	 * Fills answer slot index either from a saved question piece or with freshly generated values.
	 */
	static void fillQuestionPiece(ShapeJoinBoard board, int index) {
		GameState state = board.game.getGameState();
		if (state != null && state.getQuestionCellInfo3() != null) {
			// restore the saved piece
			QuestionCellInfo questionCellInfo3 = state.getQuestionCellInfo3();
			board.answerBoards[index].setTriangleNumber1(questionCellInfo3.getTriangleNumber1());
			board.answerBoards[index].circleNumber1 = questionCellInfo3.getCircleNumber1();
			board.answerBoards[index].squareNumber1 = questionCellInfo3.getSquareNumber1();
			board.answerBoards[index].triangleNumber2 = questionCellInfo3.getTriangleNumber2();
			board.answerBoards[index].circleNumber2 = questionCellInfo3.getCircleNumber2();
			board.answerBoards[index].squareNumber2 = questionCellInfo3.getSquareNumber2();
			board.answerBoards[index].setChameleon(questionCellInfo3.isBukalemnun());
			// The saved piece is used once. It is cleared here so the next call generates a new
			// piece.
			state.setQuestionCellInfo3(null);
		} else {
			int[] values = board.randomSlotValues();
			ShapePiece2 piece = board.answerBoards[index];
			boolean chameleon = false;
			piece.setTriangleNumber1(values[0]);
			ShapePiece2[] pieces = board.answerBoards;
			pieces[index].circleNumber1 = values[1];
			pieces[index].squareNumber1 = values[2];
			// The second layer starts empty (-1 in every slot) and is filled only by the roll
			// below.
			pieces[index].triangleNumber2 = -1;
			pieces[index].circleNumber2 = -1;
			pieces[index].squareNumber2 = -1;
			// 20% chance of a second layer, except on the special negative levels
			if (BaseScreen.randomInt(0, 100) < 20) {
				int level = board.level;
				// The special negative levels -8 to -1 never get a two-layer piece.
				if (level != -8 && level != -7 && level != -4 && level != -3 && level != -6 && level != -5 && level != -2 && level != -1) {
					int[] secondValues = board.randomSlotValues();
					ShapePiece2[] layered = board.answerBoards;
					layered[index].triangleNumber2 = secondValues[0];
					layered[index].circleNumber2 = secondValues[1];
					layered[index].squareNumber2 = secondValues[2];
					layered[index].layerCount = 2;
					// Levels below 1, including 0, never produce a chameleon second layer.
					if (board.level < 1) {
						layered[index].setChameleon(false);
					} else {
						layered[index].setChameleon(BaseScreen.randomInt(1, 100) > 95);
					}
				}
			}
			ShapePiece2[] current;
			ShapePiece2 target;
			if (board.level >= 1 && (current = board.answerBoards)[index].triangleNumber1 == -1 && current[index].triangleNumber2 == -1) {
				target = current[index];
				if (BaseScreen.randomInt(1, 100) > 95) {
					chameleon = true;
				}
			} else {
				target = board.answerBoards[index];
			}
			// This call sets the final chameleon flag for every generated piece. The flag is true
			// only on level 1 or above, when neither layer has a triangle, and the roll is above
			// 95.
			target.setChameleon(chameleon);
		}
	}

	/**
	 * Resets the listed action objects so they can be run again.
	 */
	static void resetActions(ShapeJoinBoard board) {
		board.blinkAnimator.reset();
		board.flashAction.reset();
		board.hintButton3.reset();
		board.pauseButton.reset();
		board.fadeAnimator.reset();
		board.lockAnimator.reset();
		board.dropAction.reset();
		board.confettiAnimator.reset();
		board.bounceAnimator.reset();
		board.resetAction.reset();
		board.highlightAction.reset();
		board.gemRenderer.reset();
		board.bonusBadge.reset();
		board.boardStyle.reset();
		board.upAction.reset();
		board.downAction.reset();
		board.helpButton.reset();
		board.feedbackLabel.reset();
		board.comboMeter.reset();
		board.crossRenderer.reset();
		board.comboAnimator.reset();
		board.shakeAnimator.reset();
	}

	/**
	 * Cracks one lock on every locked cell whose triangle equals number. A count of 1 plays the
	 * break sound because it reaches 0, and higher counts play the crack sound.
	 */
	static void decrementTriangleLocks(ShapeJoinBoard board, int number) {
		for (ShapePiece cell : board.cells) {
			int lockCount = cell.getLockCount();
			// -1 means unlocked. A count of 0 still passes this check and drops to -1.
			if (lockCount > -1 && cell.getTriangleNumber() != -1 && cell.getTriangleNumber() == number) {
				if (board.isSoundOn()) {
					(lockCount == 1 ? SoundManager.getInstance().breakSound
							: SoundManager.getInstance().crackSound).play();
				}
				lockCount--;
				cell.setLockCount(lockCount);
				cell.refresh();
			}
		}
	}

	/**
	 * Same rule as the triangle version but for circles. The sound here is played without checking
	 * isSoundOn.
	 */
	static void decrementCircleLocks(ShapeJoinBoard board, int number) {
		for (ShapePiece cell : board.cells) {
			int lockCount = cell.getLockCount();
			if (lockCount > -1 && cell.getCircleNumber() != -1 && cell.getCircleNumber() == number) {
				(lockCount == 1 ? SoundManager.getInstance().breakSound
						: SoundManager.getInstance().crackSound).play();
				lockCount--;
				cell.setLockCount(lockCount);
				cell.refresh();
			}
		}
	}

	/**
	 * Same rule as the triangle version but for squares. The sound here is played without checking
	 * isSoundOn.
	 */
	static void decrementSquareLocks(ShapeJoinBoard board, int number) {
		for (ShapePiece cell : board.cells) {
			int lockCount = cell.getLockCount();
			if (lockCount > -1 && cell.getSquareNumber() != -1 && cell.getSquareNumber() == number) {
				(lockCount == 1 ? SoundManager.getInstance().breakSound
						: SoundManager.getInstance().crackSound).play();
				lockCount--;
				cell.setLockCount(lockCount);
				cell.refresh();
			}
		}
	}

	/**
	 * Checks whether the active answer piece may go on this cell: it must fit, and unless it is a
	 * chameleon, at least one neighbouring cell must also match it.
	 */
	static boolean canPlace(ShapeJoinBoard board, ShapePiece cell) {
		ShapePiece2 piece = board.answerBoards[board.activeIndex];
		boolean fits = board.fitsCell(cell, piece);
		if (fits) {
			if (piece.isChameleon()) {
				return fits;
			}
			// a normal piece also needs a matching neighbour
			int[] neighbors = CellNeighbors.of(cell.getIndex());
			for (int neighbor : neighbors) {
				if (board.matchesCell(board.cells[neighbor], piece)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Builds three slot values (triangle, circle, square) for a new piece, where -1 marks an empty
	 * slot. A type of 3 fills all three, 2 fills two and any other value fills one.
	 */
	private int[] pickSlotValues(int type) {
		candidates.clear();
		switch (level) {
			// On these negative levels the pool holds a single fixed value, so every filled slot
			// gets that number.
			case -6:
				candidates.add(2);
				break;
			case -5:
				candidates.add(4);
				break;
			case -4:
			case -2:
				candidates.add(1);
				break;
			case -3:
			case -7:
				candidates.add(3);
				break;
			case -8:
			case -1:
				candidates.add(5);
				break;
			// The base pool holds 1 to 5 six times each (30 entries). Every number still on the
			// board then adds two more copies, which biases new pieces toward numbers the player
			// can clear.
			default:
				for (int i = 0; i < 6; i++) {
					candidates.add(1);
					candidates.add(2);
					candidates.add(3);
					candidates.add(4);
					candidates.add(5);
				}

				for (ShapePiece cell : cells) {
					if (cell.isFrozen() || cell.isBomb() || cell.isStone() || cell.isRainbow()) {
						candidates.add(cell.getSpecialNumber());
						candidates.add(cell.getSpecialNumber());
					} else if (cell.getFilledCount() > 0) {
						if (cell.getTriangleNumber() != -1) {
							candidates.add(cell.getTriangleNumber());
							candidates.add(cell.getTriangleNumber());
						}

						if (cell.getCircleNumber() != -1) {
							candidates.add(cell.getCircleNumber());
							candidates.add(cell.getCircleNumber());
						}

						if (cell.getSquareNumber() != -1) {
							candidates.add(cell.getSquareNumber());
							candidates.add(cell.getSquareNumber());
						}
					} else {
						// An empty cell adds its numbers only while it is locked; -1 means no
						// lock.
						if (cell.getLockCount() == -1) continue;

						if (cell.getTriangleNumber() != -1) {
							candidates.add(cell.getTriangleNumber());
							candidates.add(cell.getTriangleNumber());
						}

						if (cell.getCircleNumber() != -1) {
							candidates.add(cell.getCircleNumber());
							candidates.add(cell.getCircleNumber());
						}

						if (cell.getSquareNumber() != -1) {
							candidates.add(cell.getSquareNumber());
							candidates.add(cell.getSquareNumber());
						}
					}
				}

				Collections.shuffle(candidates);
				break;
		}

		int[] v = new int[3];
		if (type == 3) {
			v[0] = (Integer) candidates.get(0);
			v[1] = (Integer) candidates.get(1);
			v[2] = (Integer) candidates.get(2);
		} else {
			// Each shape count starts at 1, so no shape has zero weight. A cell that is both
			// filled and locked is counted twice.
			int c1 = 1;
			int c2 = 1;
			int c3 = 1;

			for (ShapePiece cell : cells) {
				if (cell.getFilledCount() > 0) {
					if (cell.getTriangleNumber() != -1) {
						c1++;
					}

					if (cell.getCircleNumber() != -1) {
						c2++;
					}

					if (cell.getSquareNumber() != -1) {
						c3++;
					}
				}

				if (cell.getLockCount() != -1) {
					if (cell.getTriangleNumber() != -1) {
						c1++;
					}

					if (cell.getCircleNumber() != -1) {
						c2++;
					}

					if (cell.getSquareNumber() != -1) {
						c3++;
					}
				}
			}

			if (type == 2) {
				if (c1 + c2 <= c1 + c3 && c1 + c2 <= c2 + c3 && c1 + c3 <= c2 + c3) {
					v = new int[3];
					// Each pair is weighted by its combined count. For c1=2, c2=3, c3=4 the pair
					// sums are 5, 6 and 7, so d = 100/18 = 5. A roll under 25 gives
					// triangle+circle, under 55 gives triangle+square, and anything else gives
					// circle+square. Because d is truncated, the last option also takes the
					// leftover rolls. Once the pair total passes 100, d is 0 and every roll takes
					// the last option.
					int d = 100 / (c1 + c2 + (c1 + c3) + (c2 + c3));
					int sl = BaseScreen.randomInt(1, 100);
					if (sl < (c1 + c2) * d) {
						v[0] = (Integer) candidates.get(0);
						v[1] = (Integer) candidates.get(1);
						v[2] = -1;
					} else if (sl < (c1 + c2 + (c1 + c3)) * d) {
						v[0] = (Integer) candidates.get(0);
						v[1] = -1;
						v[2] = (Integer) candidates.get(1);
					} else {
						v[0] = -1;
						v[1] = (Integer) candidates.get(0);
						v[2] = (Integer) candidates.get(1);
					}
				} else if (c1 + c2 <= c2 + c3 && c1 + c2 <= c1 + c3 && c2 + c3 <= c1 + c3) {
					v = new int[3];
					int d = 100 / (c1 + c2 + (c1 + c3) + (c2 + c3));
					int max = BaseScreen.randomInt(1, 100);
					if (max < (c1 + c2) * d) {
						v[0] = (Integer) candidates.get(0);
						v[1] = (Integer) candidates.get(1);
						v[2] = -1;
					} else if (max < (c1 + c2 + (c2 + c3)) * d) {
						v[0] = -1;
						v[1] = (Integer) candidates.get(0);
						v[2] = (Integer) candidates.get(1);
					} else {
						v[0] = (Integer) candidates.get(0);
						v[1] = -1;
						v[2] = (Integer) candidates.get(1);
					}
				} else if (c1 + c3 <= c1 + c2 && c1 + c3 <= c2 + c3 && c1 + c2 <= c2 + c3) {
					v = new int[3];
					int d = 100 / (c1 + c2 + (c1 + c3) + (c2 + c3));
					int max = BaseScreen.randomInt(1, 100);
					if (max < (c1 + c3) * d) {
						v[0] = (Integer) candidates.get(0);
						v[1] = -1;
						v[2] = (Integer) candidates.get(1);
					} else if (max < (c1 + c2 + (c1 + c3)) * d) {
						v[0] = (Integer) candidates.get(0);
						v[1] = (Integer) candidates.get(1);
						v[2] = -1;
					} else {
						v[0] = -1;
						v[1] = (Integer) candidates.get(0);
						v[2] = (Integer) candidates.get(1);
					}
				} else if (c1 + c3 <= c2 + c3 && c1 + c3 <= c1 + c2 && c2 + c3 <= c1 + c2) {
					v = new int[3];
					int d = 100 / (c1 + c2 + (c1 + c3) + (c2 + c3));
					int max = BaseScreen.randomInt(1, 100);
					if (max < (c1 + c3) * d) {
						v[0] = (Integer) candidates.get(0);
						v[1] = -1;
						v[2] = (Integer) candidates.get(1);
					} else if (max < (c1 + c3 + (c2 + c3)) * d) {
						v[0] = -1;
						v[1] = (Integer) candidates.get(0);
						v[2] = (Integer) candidates.get(1);
					} else {
						v[0] = (Integer) candidates.get(0);
						v[1] = (Integer) candidates.get(1);
						v[2] = -1;
					}
				} else if (c2 + c3 <= c1 + c2 && c2 + c3 <= c1 + c3 && c1 + c2 <= c1 + c3) {
					v = new int[3];
					int d = 100 / (c1 + c2 + (c1 + c3) + (c2 + c3));
					int max = BaseScreen.randomInt(1, 100);
					if (max < (c2 + c3) * d) {
						v[0] = -1;
						v[1] = (Integer) candidates.get(0);
						v[2] = (Integer) candidates.get(1);
					} else if (max < (c1 + c2 + (c2 + c3)) * d) {
						v[0] = (Integer) candidates.get(0);
						v[1] = (Integer) candidates.get(1);
						v[2] = -1;
					} else {
						v[0] = (Integer) candidates.get(0);
						v[1] = -1;
						v[2] = (Integer) candidates.get(1);
					}
				} else if (c2 + c3 <= c1 + c3 && c2 + c3 <= c1 + c2 && c1 + c3 <= c1 + c2) {
					v = new int[3];
					int d = 100 / (c1 + c2 + (c1 + c3) + (c2 + c3));
					int max = BaseScreen.randomInt(1, 100);
					if (max < (c2 + c3) * d) {
						v[0] = -1;
						v[1] = (Integer) candidates.get(0);
						v[2] = (Integer) candidates.get(1);
					} else if (max < (c2 + c3 + (c1 + c3)) * d) {
						v[0] = (Integer) candidates.get(0);
						v[1] = -1;
						v[2] = (Integer) candidates.get(1);
					} else {
						v[0] = (Integer) candidates.get(0);
						v[1] = (Integer) candidates.get(1);
						v[2] = -1;
					}
				} else {
					int n = BaseScreen.randomInt(1, 100);
					if (n < 33) {
						v[0] = -1;
						v[1] = (Integer) candidates.get(0);
						v[2] = (Integer) candidates.get(1);
					} else if (n < 66) {
						v[0] = (Integer) candidates.get(0);
						v[1] = -1;
						v[2] = (Integer) candidates.get(1);
					} else {
						v[0] = (Integer) candidates.get(0);
						v[1] = (Integer) candidates.get(1);
						v[2] = -1;
					}
				}
			} else if (c1 <= c2 && c1 <= c3 && c2 <= c3) {
				v = new int[3];
				// Single-slot weighting. For c1=1, c2=2, c3=3, d = 100/6 = 16, so a roll under 16
				// gives triangle, under 48 gives circle, and the rest gives square.
				int d = 100 / (c1 + c2 + c3);
				int max = BaseScreen.randomInt(1, 100);
				if (max < c1 * d) {
					v[0] = (Integer) candidates.get(0);
					v[1] = -1;
					v[2] = -1;
				} else if (max < (c1 + c2) * d) {
					v[0] = -1;
					v[1] = (Integer) candidates.get(0);
					v[2] = -1;
				} else {
					v[0] = -1;
					v[1] = -1;
					v[2] = (Integer) candidates.get(0);
				}
			} else if (c1 <= c3 && c1 <= c2 && c3 <= c2) {
				v = new int[3];
				int d = 100 / (c1 + c2 + c3);
				int max = BaseScreen.randomInt(1, 100);
				if (max < c1 * d) {
					v[0] = (Integer) candidates.get(0);
					v[1] = -1;
					v[2] = -1;
				} else if (max < (c1 + c3) * d) {
					v[0] = -1;
					v[1] = -1;
					v[2] = (Integer) candidates.get(0);
				} else {
					v[0] = -1;
					v[1] = (Integer) candidates.get(0);
					v[2] = -1;
				}
			} else if (c2 <= c1 && c2 <= c3 && c1 <= c3) {
				v = new int[3];
				int d = 100 / (c1 + c2 + c3);
				int max = BaseScreen.randomInt(1, 100);
				if (max < c2 * d) {
					v[0] = -1;
					v[1] = (Integer) candidates.get(0);
					v[2] = -1;
				} else if (max < (c1 + c2) * d) {
					v[0] = (Integer) candidates.get(0);
					v[1] = -1;
					v[2] = -1;
				} else {
					v[0] = -1;
					v[1] = -1;
					v[2] = (Integer) candidates.get(0);
				}
			} else if (c2 <= c3 && c2 <= c1 && c3 <= c1) {
				v = new int[3];
				int d = 100 / (c1 + c2 + c3);
				int max = BaseScreen.randomInt(1, 100);
				if (max < c2 * d) {
					v[0] = -1;
					v[1] = (Integer) candidates.get(0);
					v[2] = -1;
				} else if (max < (c2 + c3) * d) {
					v[0] = -1;
					v[1] = -1;
					v[2] = (Integer) candidates.get(0);
				} else {
					v[0] = (Integer) candidates.get(0);
					v[1] = -1;
					v[2] = -1;
				}
			} else if (c3 <= c1 && c3 <= c2 && c1 <= c2) {
				v = new int[3];
				int d = 100 / (c1 + c2 + c3);
				int max = BaseScreen.randomInt(1, 100);
				if (max < c3 * d) {
					v[0] = -1;
					v[1] = -1;
					v[2] = (Integer) candidates.get(0);
				} else if (max < (c3 + c1) * d) {
					v[0] = (Integer) candidates.get(0);
					v[1] = -1;
					v[2] = -1;
				} else {
					v[0] = -1;
					v[1] = (Integer) candidates.get(0);
					v[2] = -1;
				}
			} else if (c3 <= c2 && c3 <= c1 && c2 <= c1) {
				v = new int[3];
				int d = 100 / (c1 + c2 + c3);
				int max = BaseScreen.randomInt(1, 100);
				if (max < c3 * d) {
					v[0] = -1;
					v[1] = -1;
					v[2] = (Integer) candidates.get(0);
				} else if (max < (c3 + c2) * d) {
					v[0] = -1;
					v[1] = (Integer) candidates.get(0);
					v[2] = -1;
				} else {
					v[0] = (Integer) candidates.get(0);
					v[1] = -1;
					v[2] = -1;
				}
			} else {
				int[] slots = new int[3];
				int n = BaseScreen.randomInt(1, 100);
				if (n < 33) {
					slots[0] = -1;
					slots[1] = -1;
					slots[2] = (Integer) candidates.get(0);
				} else if (n < 66) {
					slots[0] = -1;
					slots[1] = (Integer) candidates.get(0);
					slots[2] = -1;
				} else {
					slots[0] = (Integer) candidates.get(0);
					slots[1] = -1;
					slots[2] = -1;
				}
			}
		}

		return v;
	}

	/**
	 * level is 1-based, so the handler gets a 0-based index plus a flag that is true while later
	 * levels remain. With 10 levels, level 10 gives index 9 and false.
	 */
	static void notifyLevelFinished(ShapeJoinBoard board, int result) {
		int lastLevelIndex = board.game.getLevelCount() - 1;
		int levelIndex = board.level - 1;
		LevelResultHandler.getInstance().onLevelFinished(result, board.game.getGameMode(), board.hintShown, levelIndex, levelIndex < lastLevelIndex);
	}
}
